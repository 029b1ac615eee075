/*
 * Holds process-wide app metadata in static fields that init fills from a Context, a key, a
 * channel and an optional PackageInfo; the getters then return those values. The key counts as
 * valid only when it matches the app's package name. Until init runs, every string getter returns
 * an empty string.
 */
package cn.zenbedex.android.bugly.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;

public class AppInfo {


    private static String versionName = "";

    public static String getVersionName() {
        return versionName;
    }

    private static String channel = "";
    private static String appKey = "";
    private static String packageName = "";

    /**
     * True only for a non-empty key equal to the package name; a null key fails at
     * TextUtils.isEmpty.
     */
    public static boolean isKeyValid() {
        if (!TextUtils.isEmpty(appKey) && appKey.equals(packageName)) {
            return true;
        }

        return false;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * Arrays.toString gives text such as "[x, y]"; before Lollipop the two legacy ABI fields fill
     * the pair.
     */
    public static String getSupportedAbis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Arrays.toString(Build.SUPPORTED_ABIS);
        } else {
            return Arrays.toString(new String[]{Build.CPU_ABI, Build.CPU_ABI2});
        }
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getPackageName() {
        return packageName;
    }

    /**
     * Maps a valid key to 1 and anything else to 2.
     */
    public static int getKeyStatus() {
        int status = 2;
        if (isKeyValid()) {
            status = 1;
        }

        return status;
    }

    public static void init(Context context, String key, String channel, PackageInfo pi) {
        AppInfo.channel = channel;
        AppInfo.appKey = key;
        // Must be set before the version lookup, because the fallback in getVersionName queries by
        // this field.
        AppInfo.packageName = context.getPackageName();
        try {
            versionName = getVersionName(context, pi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getVersionName(Context context, PackageInfo pi) throws PackageManager.NameNotFoundException {
        if (pi == null) {
            PackageManager packageManager = context.getPackageManager();
            pi = packageManager.getPackageInfo(packageName, 0);
        }
        return pi.versionName;
    }
}
