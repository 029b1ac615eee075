package com.xm.ark.base.utils.device;

import android.content.Context;

import java.io.File;

/**
 * Installed-app checks and the system installer for a downloaded apk.
 */
public final class AppUtils {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private AppUtils() {
    }

    public static boolean isInstallAlipay(Context context) {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled(ALIPAY_PACKAGE);
    }

    public static void gotoInstall(Context context, File apk) {
        com.blankj.utilcode.util.AppUtils.installApp(apk);
    }
}
