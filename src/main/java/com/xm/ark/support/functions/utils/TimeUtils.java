/*
 * Time-text helpers: distanceTime turns a past timestamp into relative text for under a minute,
 * minutes, or hours, and into a formatted date beyond a day. getRemainTimeText splits a countdown
 * into hours, minutes and seconds, each padded by addZeroSymbol.
 */
package com.xm.ark.support.functions.utils;

import android.annotation.SuppressLint;

import com.obraren.step_obraren.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class TimeUtils {
    // 一天
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;
    // 一小时
    public static final long ONE_HOUR = 60 * 60 * 1000;
    // 一分钟
    public static final long ONE_MIN = 60 * 1000;

    /**
     * 返回与当前时间的距离描述
     * @param time  - 输入要格式化的时间
     * @return 距离描述文本
     */
    public static String distanceTime(long time) {
        // A timestamp in the future makes timePass negative, which falls into the first branch.
        long timePass = System.currentTimeMillis() - time;

        // 判断是否是最近一分钟
        if (timePass < ONE_MIN) {
            return StringDecoder.decode("");
        }

        // 判断是否是一小时内
        if (timePass < ONE_HOUR) {
            // Truncates: a timePass of 150000 ms gives 2 minutes.
            int minute = (int) (timePass / 1000 / 60);
            return String.format(StringDecoder.decode(""), minute);
        }

        // 判断是否是24小时内
        if (timePass < ONE_DAY) {
            // Truncates: 5400000 ms (1.5 h) gives 1 hour.
            int hour = (int) (timePass / 1000 / 60 / 60);
            return String.format(StringDecoder.decode(""), hour);
        }

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.format(time);
    }

    /**
     * 给数值补0,10以下的补0
     * @param number
     * @return
     */
    public static String addZeroSymbol(int number){
        // Negative numbers also take this branch.
        if(number < 10){
            return String.format(StringDecoder.decode(""), number);
        } else {
            return Integer.toString(number);
        }
    }

    /**
     * 将剩余毫秒数转为时分秒文本
     * @param millisLeft
     * @return
     */
    public static String getRemainTimeText(long millisLeft) {
        // Zero or negative time left returns fixed text before any splitting.
        if(millisLeft <= 0){
            return StringDecoder.decode("");
        }
        // Example: 3725000 ms gives hours 1, minute 2 and second 5. Hours are not capped at 24, so
        // 90000000 ms gives 25.
        int hours = (int) (millisLeft / (60 * 60 * 1000));
        int minute = (int) (millisLeft % (60 * 60 * 1000) / (60 * 1000));
        int second = (int) (millisLeft % (60 * 1000) / 1000);
        String formatStr = String.format(Locale.CHINA, StringDecoder.decode(""), addZeroSymbol(hours), addZeroSymbol(minute), addZeroSymbol(second));
        return formatStr;
    }
}
