/*
 * Carries a start and end instant in epoch milliseconds, plus the week number for week ranges.
 */
package com.cydedor.crewapproval.count.widge;

/**
 * 描述时间范围的类
 */
public final class TimeRange {
    public long startMillis;
    public long endMillis;
    /**
     *  月中的第几周
     */
    public Object week;
}
