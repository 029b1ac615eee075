package com.rn.io.utils;

import com.obraren.tool.utils.PrefsStore;

/** Writes the app's flags and texts into the app's key-value store. */
public final class PrefUtils {

    private PrefUtils() {
    }

    public static void putBoolean(String key, boolean value) {
        PrefsStore.putBoolean(key, value);
    }

    public static void putString(String key, String value) {
        PrefsStore.putString(key, value);
    }
}
