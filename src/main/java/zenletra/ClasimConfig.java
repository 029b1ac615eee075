package zenletra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * Whether the classifier's cache was made by this version of the app. The version is recorded
 * on each check, so the first check after an install or update finds the cache invalid.
 */
public final class ClasimConfig {
    private static final String PREFS = "wx_classifier";
    private static final String KEY_VERSION = "cache_version";
    public final boolean cacheValid;

    private ClasimConfig(boolean cacheValid) {
        this.cacheValid = cacheValid;
    }

    public static ClasimConfig get(Context context) {
        long version = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionCode;
        } catch (Exception ignored) {
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        boolean valid = prefs.getLong(KEY_VERSION, -1L) == version;
        if (!valid) {
            prefs.edit().putLong(KEY_VERSION, version).apply();
        }
        return new ClasimConfig(valid);
    }
}
