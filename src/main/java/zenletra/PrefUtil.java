/*
 * Reads and writes values in named SharedPreferences obtained from PrefsHelper with the
 * application context. put stores only Boolean, String and Long values; any other type, including
 * null, still calls apply but changes nothing. When PrefsHelper returns null, put does nothing and
 * getLong returns defVal.
 */
package zenletra;

import android.content.SharedPreferences;

import com.qihoo360.mobilesafe.env.ZenleTraApp;

public final class PrefUtil {
    public static void saveMainLong(String key, long value) {
        // Writes to the pref_clean_main preferences; the boxed Long sends put down its Long
        // branch.
        put("pref_clean_main", key, Long.valueOf(value));
    }

    public static long getLong(String sharedPreferencesKey, String key, long defVal) {
        SharedPreferences sharedPrefs = PrefsHelper.getPrefs(ZenleTraApp.getReinitializedContext().getApplicationContext(), sharedPreferencesKey);
        return sharedPrefs != null ? sharedPrefs.getLong(key, defVal) : defVal;
    }

    public static <T> void put(String sharedPreferencesKey, String key, T value) {
        SharedPreferences sharedPrefs = PrefsHelper.getPrefs(ZenleTraApp.getReinitializedContext().getApplicationContext(), sharedPreferencesKey);
        if (sharedPrefs != null) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Long) {
                editor.putLong(key, ((Long) value).longValue());
            }
            editor.apply();
        }
    }
}
