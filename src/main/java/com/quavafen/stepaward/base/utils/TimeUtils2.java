package com.quavafen.stepaward.base.utils;

/** Times of today, and whether an account was created today. */
public class TimeUtils2 {

    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    /** Today at {@code hour} o'clock, in milliseconds (24 is the end of today). */
    public static long getTimeValue(int hour) {
        return DateTimeUtils.todayStartMillis() + hour * HOUR_MILLIS;
    }

    /** True when {@code createTime} (10- or 13-digit timestamp) falls on today: a new user. */
    public static boolean isNewUser(long createTime) {
        long millis = String.valueOf(createTime).length() < 13 ? createTime * 1000 : createTime;
        return DateUtils.isSameDay(millis, System.currentTimeMillis());
    }
}
