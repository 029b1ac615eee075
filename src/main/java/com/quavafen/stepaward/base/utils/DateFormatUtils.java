/*
 * Formats an epoch-millisecond timestamp with a pattern supplied by the caller.
 */
package com.quavafen.stepaward.base.utils;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;

import java.text.SimpleDateFormat;

public class DateFormatUtils {

    private static final String stringKey = StringDecoder.decode("");

    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();

    private static final Object formatLock = new Object();


    public static String formatTime(long time, String formatString) {
        // A new formatter on each call keeps the non-thread-safe SimpleDateFormat out of shared
        // state. An invalid pattern throws IllegalArgumentException here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);

        // The boxed long is read as milliseconds since the epoch and printed in the default time
        // zone and locale.
        String formatted = simpleDateFormat.format(time);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return formatted;
    }


}
