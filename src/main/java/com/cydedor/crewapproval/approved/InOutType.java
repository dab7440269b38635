/*
 * Pairs the inbound and outbound directions with the byte codes stored on reports.
 */
package com.cydedor.crewapproval.approved;

public enum InOutType {

    TYPE_IN((byte) 0),
    TYPE_OUT((byte) 1);

    InOutType(byte value) {
        this.mValue = value;
    }

    byte mValue;

    public final byte getValue() {
        return mValue;
    }
}
