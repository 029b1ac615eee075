package com.xm.ark.adcore.utils.common;

import android.text.TextUtils;

/**
 * Whether a text has something to show.
 */
public final class TextValidator {
    private TextValidator() {
    }

    public static boolean isValidText(String text) {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim());
    }
}
