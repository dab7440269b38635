/*
 * Builds a dash-separated local timestamp of year, month, day, hour, minute and second from one
 * shared Calendar, for use in log file names.
 */
package com.cydedor.log;

import java.util.Calendar;

public final class DateUtils {

    private static Calendar calendar = Calendar.getInstance();

    /**
     * Synchronized because every call mutates the one static Calendar; fields are not zero-padded,
     * so minute 7 prints as 7.
     */
    public static synchronized String timestamp() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        String timestamp = "";
        timestamp += calendar.get(Calendar.YEAR) + "-";
        // Calendar months count from 0, hence the +1.
        timestamp += (calendar.get(Calendar.MONTH) + 1) + "-";
        timestamp += calendar.get(Calendar.DAY_OF_MONTH) + "-";
        timestamp += calendar.get(Calendar.HOUR_OF_DAY) + "-";
        timestamp += calendar.get(Calendar.MINUTE) + "-";
        timestamp += calendar.get(Calendar.SECOND);
        return timestamp;
    }
}
