/*
 * Holds one row of count data as strings ready for display.
 */
package com.cydedor.crewapproval.count.widge;

public final class CountItem {
    // 时间
    public String time;
    // 船次
    public String boatCount;
    // 人次
    public String personCount;
}
