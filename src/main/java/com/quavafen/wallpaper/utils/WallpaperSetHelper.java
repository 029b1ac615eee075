package com.quavafen.wallpaper.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.quavafen.wallpaper.R;

import unnamed.ActionCallback;

/**
 * The sheet of set options of a wallpaper: home screen (1), lock screen (2) or both (3). Pictures
 * hear the pick through ActionCallback.onAction, videos through onSelect.
 */
public final class WallpaperSetHelper {

    private WallpaperSetHelper() {
    }

    /** Options for a picture (wallpaperType 2). */
    public static void show(Context context, Object wallpaperView, int wallpaperType, int position,
            ActionCallback callback) {
        options(context, which -> callback.onAction(which, false));
    }

    /** Options for a video (wallpaperType 1). */
    public static void showSetOptions(Context context, Object wallpaperView, int wallpaperType, int position,
            ActionCallback callback) {
        options(context, which -> callback.onSelect(which, false));
    }

    private interface Pick {
        void on(int which);
    }

    private static void options(Context context, Pick pick) {
        new AlertDialog.Builder(context)
                .setItems(R.array.wallpaper_set_options, (dialog, index) -> pick.on(index + 1))
                .show();
    }
}
