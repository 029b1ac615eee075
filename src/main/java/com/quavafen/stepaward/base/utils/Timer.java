package com.quavafen.stepaward.base.utils;

import java.util.Locale;

/** Elapsed-time checks against a stored moment, and durations as hours and minutes. */
public class Timer {

    /** True while less than {@code intervalMillis} has passed since {@code lastMillis}. */
    public static boolean isWithinInterval(long lastMillis, long intervalMillis) {
        return System.currentTimeMillis() - lastMillis < intervalMillis;
    }

    /** True once {@code limitMillis} or more has passed since {@code lastMillis}. */
    public static boolean isElapsed(long lastMillis, long limitMillis) {
        return !isWithinInterval(lastMillis, limitMillis);
    }

    /** "hh:mm" for a duration in milliseconds. */
    public static String formatDuration(long millis) {
        long minutes = Math.max(0, millis) / 60000;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
