/*
 * Records wall-clock timestamps by tag: mark stores the current time under the tag, replacing any
 * earlier value, and also keeps that time as the latest mark.
 */
package com.elravo.filemanager.utils;

import com.obraren.step_obraren.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TimingLog {

    public static final String TAG = StringDecoder.decode("");

    public static ConcurrentMap<String, Long> timestamps = new ConcurrentHashMap<>();
    public static long lastMarkMillis = System.currentTimeMillis();

    public static void mark(String tag) {
        long now = lastMarkMillis = System.currentTimeMillis();

        timestamps.put(tag, now);
    }
}
