package com.quavafen.wallpaper.utils;

import android.app.Activity;

import com.quavafen.wallpaper.view.LoadingDialog;

/** The one loading dialog of the wallpaper pages. */
public final class LoadingDialogHelper {

    private static LoadingDialog dialog;

    private LoadingDialogHelper() {
    }

    public static void show(Activity activity) {
        dismiss();
        dialog = new LoadingDialog(activity);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
