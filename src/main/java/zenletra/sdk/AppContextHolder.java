package zenletra.sdk;

import android.content.Context;

import clear.sdk.SdkConfig;

/**
 * The WeChat-clean SDK's view of the clean SDK's settings (clear.sdk.SdkConfig): the app context,
 * the debug flag and whether files go through the Storage Access Framework.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static void init(Context context) {
        SdkConfig.setAppContext(context.getApplicationContext());
    }

    public static Context getContext() {
        return SdkConfig.getAppContext();
    }

    public static boolean isDebug() {
        return SdkConfig.isSecondaryFlag();
    }

    public static boolean isDebugEnabled() {
        return SdkConfig.isSecondaryFlag();
    }

    public static boolean isSafRequired() {
        return SdkConfig.isFeatureFlag();
    }
}
