package com.quavafen.wallpaper.view;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.utils.thread.ThreadUtils;

/** Short messages of the wallpaper pages, shown on the main thread. */
public final class ErrorToast {

    private ErrorToast() {
    }

    public static void show(String message) {
        ThreadUtils.runInUIThread(() -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showLong(String message) {
        ThreadUtils.runInUIThread(() -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show());
    }
}
