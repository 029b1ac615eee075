package com.xm.ark.base.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text weights: fake bold, medium and regular.
 */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static void setFakeBoldText(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }

    public static void setTextMedium(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public static void setTextRegular(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
