package com.xm.ark.adcore.utils.graphics;

import android.app.Activity;
import android.view.View;

/**
 * A view that fills the status bar's place, and a transparent status bar with dark icons.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void fitStatusBar(Activity activity, View statusBarView) {
        if (activity != null) {
            StatusBarUtils.setStatusBarViewHeight(activity, statusBarView);
        }
    }

    public static void setStatusBarStyle(Activity activity) {
        if (activity != null) {
            StatusBarUtils.translucent(activity.getWindow(), true);
        }
    }
}
