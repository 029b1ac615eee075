package com.quavafen.stepaward.base.utils;

import java.util.Calendar;

/** Day boundaries in the device's time zone. */
public class DateTimeUtils {

    /** Midnight at the start of today, in milliseconds. */
    public static long todayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
