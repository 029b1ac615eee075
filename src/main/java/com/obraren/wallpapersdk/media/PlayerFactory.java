/*
 * Creates WallpaperVideoPlayer instances. Both methods return a new BackgroundMediaPlayer, and
 * createPlayer ignores its context and, through the default branch, its type.
 */
package com.obraren.wallpapersdk.media;

import android.content.Context;

/**
 * Factory to create the media player instance accordingly.
 *
 */
public class PlayerFactory {

    public static WallpaperVideoPlayer createPlayer(int type, Context context) {
        switch (type) {
            case 2:
            default:
                return new BackgroundMediaPlayer();
        }
    }

    public static WallpaperVideoPlayer createDefaultPlayer(Context context) {
        WallpaperVideoPlayer player;
        player = new BackgroundMediaPlayer();
        return player;
    }
}
