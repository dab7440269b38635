/*
 * One server row of statistics, parsed by Gson; the 1-based timeSlot picks the display slot, and
 * the two counts feed the list and the totals.
 */
package com.cydedor.crewapproval.count;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatisticData implements Serializable {

    @SerializedName("TimeSlot")
    int timeSlot;
    @SerializedName("PassengerNum")
    int passengerNum;

    /**
     * The JSON key must match the server's spelling exactly for Gson to fill this field.
     */
    @SerializedName("ApporvalCount")
    int approvalCount;

    public final void copyFrom(StatisticData item) {
        this.approvalCount = item.approvalCount;
        this.passengerNum = item.passengerNum;
        this.timeSlot = item.timeSlot;
    }
}
