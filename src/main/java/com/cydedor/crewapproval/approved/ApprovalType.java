/*
 * Pairs each approval outcome with the byte code that report approval statuses are compared
 * against.
 */
package com.cydedor.crewapproval.approved;

public enum ApprovalType {

    TYPE_APPROVE((byte) 0),
    TYPE_PASS((byte) 1),
    TYPE_REJECT((byte) 2);

    ApprovalType(byte value) {
        this.mValue = value;
    }

    byte mValue;

    public final byte getValue() {
        return mValue;
    }
}
