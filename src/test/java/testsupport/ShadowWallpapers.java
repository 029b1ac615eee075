package testsupport;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the pictures set as wallpaper, by screen flag. Robolectric 4.18.1's own shadow of
 * WallpaperManager names android.app.wallpaper.WallpaperDescription, which SDK 35 lacks, so the
 * class cannot be loaded with it; tests that set a wallpaper use this one instead.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpapers {

    public static final Map<Integer, Bitmap> SET = new HashMap<>();

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
        for (int flag : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            if ((which & flag) != 0) {
                SET.put(flag, bitmap);
            }
        }
        return 1;
    }

    @Resetter
    public static void reset() {
        SET.clear();
    }
}
