/*
 * Static helpers that read device and app facts from the Android platform: SDK level, OS release,
 * model, brand, language, screen size, the app's own package version, a secure setting and the
 * number of system features. Helpers that take a Context read through its PackageManager,
 * resources or content resolver, and the version helpers fall back to an empty string or zero when
 * the context is null or the package lookup throws.
 */
package com.test.rommatch.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.obraren.step_obraren.StringDecoder;

import java.util.Locale;

public class DeviceInfo {
    /**
     * Cached feature count, where zero means not yet read, so a device that reports no features is
     * queried again on every call.
     */
    private static int featureCount;
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int getSystemFeatureCount(Context context){
        // A null context before the first successful read returns zero and caches nothing.
        if (featureCount==0 && context!=null) {
            featureCount = context.getPackageManager().getSystemAvailableFeatures().length;
        }
        return featureCount;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        if (context!=null && context.getPackageManager() != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Formats the package's versionName through a decoded pattern; the empty default
                // is returned only when the lookup is skipped or throws.
                String version = String.format(StringDecoder.decode(""), packageInfo.versionName);
                return version;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    public static String getAndroidId(Context context) {
        String androidID = "";
        try {
            // Any exception, including one from a null context, is caught and leaves the empty
            // string.
            androidID = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidID;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getScreenResolution(Context context) {
        // The context must be non-null here, as there is no guard like the version helpers have.
        int width = context.getResources().getDisplayMetrics().widthPixels;

        int height = context.getResources().getDisplayMetrics().heightPixels;
        return String.format(StringDecoder.decode(""), width, height);
    }


    public static int getVersionCode(Context context) {

        int versionCode = 0;
            // versionCode stays zero when the context or package manager is null or the lookup
            // fails.
            if (context!=null && context.getPackageManager() != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

}
