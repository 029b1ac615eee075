/*
 * Wraps a LazyDynamicWallpaperView as a ViewCallback, keeping the view in a public final field
 * that the constructor sets once.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import unnamed.ViewCallback;

public final class DynamicWallpaperTask implements ViewCallback {

    public final LazyDynamicWallpaperView wallpaperView;

    public DynamicWallpaperTask(LazyDynamicWallpaperView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }
}
