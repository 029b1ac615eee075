package com.qihoo.cleandroid.sdk;

/**
 * Stand-in for the 360 clean SDK's global options (not served): keeps the unique id and channel.
 */
public final class SdkOptions {
    private static String uniqueId;
    private static String channel;

    private SdkOptions() {
    }

    public static void setUniqueId(String id) {
        uniqueId = id;
    }

    public static void setChannel(String value) {
        channel = value;
    }
}
