package com.fenberen.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The repair kit's stored flags. release drops the instance; the next getInstance opens the
 * same store again.
 */
public class SettingsHelper {
    private static SettingsHelper instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private SettingsHelper(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences("permission_repair", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new SettingsHelper(appContext);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void release() {
        synchronized (SettingsHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
