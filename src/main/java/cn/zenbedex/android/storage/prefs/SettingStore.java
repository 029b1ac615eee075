package cn.zenbedex.android.storage.prefs;

import android.content.Context;

/**
 * The SDK's own preferences file.
 */
public class SettingStore {

    private static final String NAME = "zenbedex_settings";

    public static String read(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void write(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
