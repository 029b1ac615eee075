/*
 * Supplies device identity values: a cached byte key derived from WxConstants.imei through
 * NativeHashUtils.transformBytes, the IMEI with a fixed fallback string, and Build model and
 * version strings.
 */
package zenletra.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import zenletra.WxConstants;

public class DeviceInfo {
    public static final byte[] defaultKey = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    /**
     * Computed once under the class lock and then shared by all callers. If imei is null at that
     * first call, defaultKey is cached and kept even if imei is set later.
     */
    private static byte[] cachedKey = null;

    public static byte[] getKey(Context context) {
        byte[] bStr;
        synchronized (DeviceInfo.class) {
            bStr = cachedKey;
            if (bStr == null) {
                String imei = WxConstants.imei;
                cachedKey = imei != null ? NativeHashUtils.transformBytes(imei.getBytes()) : defaultKey;
                bStr = cachedKey;
            }
        }
        return bStr;
    }

    public static String getImei(Context context) {
        String imei = WxConstants.imei;
        return TextUtils.isEmpty(imei) ? "ACME_DEFAULT_IMEI" : imei;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSdkVersion() {
        return Build.VERSION.SDK;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
