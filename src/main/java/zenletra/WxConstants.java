package zenletra;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

import zenletra.sdk.StatsReporter;

/**
 * Settings the host gives the WeChat-clean SDK at start (ZenleTraApp.initialize): app ids, the
 * unique id and channel, the native library loader, and the translation keys; and the SDK's error
 * report.
 */
public final class WxConstants {
    public static String appId;
    public static String liteAppId;
    public static String imei;
    public static String uniqueId;
    public static String channel;
    public static String simpleTranslateKey = "";
    public static String detailTranslateKey = "";
    public static boolean autoCloudQuery;
    public static boolean useExtraTranslation;
    public static ArgsResolver argsResolver;

    private WxConstants() {
    }

    public static void setUniqueId(String id) {
        uniqueId = id;
    }

    public static void setDeviceInfo(String deviceImei, String deviceChannel) {
        imei = deviceImei;
        channel = deviceChannel;
    }

    public static void setArgsResolver(ArgsResolver resolver) {
        argsResolver = resolver;
    }

    public static String getRegionCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static boolean isNetworkEnabled() {
        Context context = AppEnv.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName() {
        Context context = AppEnv.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Counts the failure by app id, category and operation (1 scan, 2 query, 3 select, 9 destroy,
     * 11 snapshot) and keeps its stack in the SDK's error log.
     */
    public static void reportError(CloudQueryManager source, int categoryId, int operation, Throwable error) {
        Context context = AppEnv.getContext();
        if (context == null) {
            return;
        }
        StatsReporter.incrementCounter(context, StatsReporter.buildKey(appId, categoryId, operation));
        StatsReporter.reportThrowable(context, source == null ? "" : source.getClass().getSimpleName(), error);
    }
}
