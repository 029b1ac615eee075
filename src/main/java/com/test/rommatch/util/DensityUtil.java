package com.test.rommatch.util;

import android.content.res.Resources;

/**
 * Screen size and dp conversion on the device's display.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return Math.round(dpToPx(dp));
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
