package com.xm.ark.utils;

/**
 * dp to px on the screen's density.
 */
public final class PxUtils {
    private PxUtils() {
    }

    public static int dip2px(float dp) {
        return com.xm.ark.adcore.utils.graphics.PxUtils.dip2px(dp);
    }
}
