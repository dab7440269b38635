/*
 * Kinds of report list, sent to the server as a byte; loadSignedReports asks for TYPE_APPROVED,
 * value 1.
 */
package com.cydedor.crewapproval.approved;

public enum ReportType {
    TYPE_APPROVE((byte)0),     //待我审批的列表
    TYPE_APPROVED((byte)1);     //已我审批的列表

    byte mValue;
    ReportType(byte value) {
        mValue = value;
    }

    public final byte getValue() {
        return mValue;
    }

}
