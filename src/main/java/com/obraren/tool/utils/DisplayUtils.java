package com.obraren.tool.utils;

import android.content.res.Resources;

/** Converts screen pixels to density-independent pixels. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int pxToDp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
