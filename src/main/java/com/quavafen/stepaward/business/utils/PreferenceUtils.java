package com.quavafen.stepaward.business.utils;

import com.obraren.tool.utils.PrefsStore;

/** Static reads and writes of the app's key-value store ({@link PrefsStore}). */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return PrefsStore.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        PrefsStore.putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return PrefsStore.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        PrefsStore.putInt(key, value);
    }

    public static long getLong(String key) {
        return PrefsStore.getLong(key);
    }

    public static void putLong(String key, long value) {
        PrefsStore.putLong(key, value);
    }
}
