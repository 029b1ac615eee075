package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.stepaward.base.ext.ToastUtilKt;

/** Short centred toasts (see {@code base.ext.showToast}); no context or no text shows nothing. */
public class ToastUtils2 {

    public static void showToast(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastUtilKt.showToast(context, message);
        }
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }
}
