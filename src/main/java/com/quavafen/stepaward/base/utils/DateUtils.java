/*
 * Static helpers that format epoch timestamps and the current moment as strings with
 * SimpleDateFormat, check whether the current time lies between two string bounds, and test
 * whether two millisecond instants share a calendar day. Several helpers take their pattern from
 * StringDecoder.decode instead of from the caller.
 */
package com.quavafen.stepaward.base.utils;

import com.obraren.step_obraren.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @description 时间格式化
 */
public class DateUtils {
    /**
     * The check uses String.compareTo, so min and max must be written in the same decoded pattern,
     * and that pattern must sort lexically in time order; both bounds are inclusive.
     */
    public static boolean isNowBetween(String min, String max) {
        String format = StringDecoder.decode("");
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String now = formatter.format(new Date());
        boolean between = (now.compareTo(min) >= 0) && (now.compareTo(max) <= 0);

        return between;
    }

    /**
     * 时间戳转时间字符串
     * @param time 10位或13位时间戳
     */
    public static String formatTimestamp(long time, String formatStr) {
        long ts = time;
        // Values with fewer than 13 decimal digits are taken as seconds, so 1700000000 (10 digits)
        // becomes 1700000000000 ms; values with 13 or more digits are used as milliseconds.
        if (String.valueOf(time).length() < 13) {
            ts = time * 1000;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);
        String date = dateFormat.format(new Date(ts));
        return date;
    }

    /**
     * 获取当前时间
     */
    public static String formatCurrentTime() {
        String date = formatTimestamp(System.currentTimeMillis(), StringDecoder.decode(""));
        return date;
    }

    /**
     * 获取当前日期
     */
    public static String formatCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format1 = new SimpleDateFormat(StringDecoder.decode(""));
        return format1.format(date);
    }

    /** True when both moments (in milliseconds) fall on the same day in the device's time zone. */
    public static boolean isSameDay(long first, long second) {
        // YEAR and DAY_OF_YEAR are compared together so that the same day number in different
        // years does not match.
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
