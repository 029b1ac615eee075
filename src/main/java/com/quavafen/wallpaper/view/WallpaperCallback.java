package com.quavafen.wallpaper.view;

import unnamed.ViewCallback;

/** The video wallpaper view whose favourite state changed. */
public final class WallpaperCallback implements ViewCallback {

    public final DynamicWallpaperView wallpaperView;

    public WallpaperCallback(DynamicWallpaperView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }
}
