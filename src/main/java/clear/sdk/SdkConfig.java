/*
 * Process-wide static settings: an application Context, two boolean flags and a FileLister
 * listener, each set and read through static accessors without synchronization. featureFlag starts
 * false, and secondaryFlag also starts false as Java's default for a boolean field.
 */
package clear.sdk;

import android.content.Context;

public class SdkConfig {
    private static Context appContext = null;
    private static boolean featureFlag = false;
    /**
     * The field is public, so callers can assign it directly as well as through setListener.
     */
    public static FileLister listener = null;
    private static boolean secondaryFlag;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setFeatureFlag(boolean enabled) {
        featureFlag = enabled;
    }

    public static boolean isSecondaryFlag() {
        return secondaryFlag;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isFeatureFlag() {
        return featureFlag;
    }

    public static void setListener(FileLister newListener) {
        listener = newListener;
    }

    public static void setSecondaryFlag(boolean secondaryFlag) {
        SdkConfig.secondaryFlag = secondaryFlag;
    }
}
