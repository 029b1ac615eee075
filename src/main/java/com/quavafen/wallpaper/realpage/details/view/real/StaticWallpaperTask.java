/*
 * Wraps a LazyStaticWallpaperView as a ViewCallback, keeping the view in a public final field that
 * the constructor sets once.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import unnamed.ViewCallback;

public final class StaticWallpaperTask implements ViewCallback {

    public final LazyStaticWallpaperView wallpaperView;

    public StaticWallpaperTask(LazyStaticWallpaperView wallpaperView) {
        this.wallpaperView = wallpaperView;
    }
}
