package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

/**
 * dp to px on the screen's density.
 */
public final class PxUtils {
    private PxUtils() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
