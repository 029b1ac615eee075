package com.quavafen.stepaward.module.wallpaper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The "permission" of the live wallpaper: granted when the app's own wallpaper is the one set,
 * which is when its wallpaper service runs; asked for with the system's page that sets it.
 */
public final class WallpaperPermissionUtils {

    /** The app's live wallpaper (com.obraren.wallpapersdk). */
    private static final String WALLPAPER_SERVICE = "com.obraren.wallpapersdk.service.VideoWallpaperService";

    private WallpaperPermissionUtils() {
    }

    public static boolean hasPermission(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (WALLPAPER_SERVICE.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the page that sets the app's wallpaper; the answer comes to onActivityResult(requestCode). */
    public static void requestPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity.getPackageName(), WALLPAPER_SERVICE));
        activity.startActivityForResult(intent, requestCode);
    }
}
