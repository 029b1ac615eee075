package com.xm.ark.adcore.utils.common;

import android.view.View;

/**
 * Shows a view, if there is one.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
