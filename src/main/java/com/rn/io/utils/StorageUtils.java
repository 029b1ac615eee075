package com.rn.io.utils;

import com.obraren.tool.utils.PrefsStore;

/**
 * Whether a stored switch is on: on until PrefUtils.putBoolean(key, false) turns it off (the file
 * pages do so once their storage request is refused).
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static boolean isEnabled(String key) {
        return PrefsStore.getBoolean(key, true);
    }

    public static boolean isSupported(String key) {
        return isEnabled(key);
    }
}
