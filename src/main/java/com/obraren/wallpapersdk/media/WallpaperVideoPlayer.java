/*
 * Abstract contract for the wallpaper video player. Subclasses implement preparation, playback,
 * pause, resume and release. The base class stores the data path, the size listener and the
 * prepared and paused flags. The preview activity sets the source, volume and size listener first,
 * then calls prepare, setSurface and startPlayback once a surface is available.
 */
package com.obraren.wallpapersdk.media;

import android.view.Surface;

public abstract class WallpaperVideoPlayer {
    /**
     * Only stored here; subclasses read it when preparing.
     */
    protected String path;
    /**
     * Stays null if setVideoSizeListener is never called.
     */
    protected OnVideoSizeChangedListener listener;
    protected boolean prepared = false;
    protected boolean paused = false;

    public abstract void prepare();

    public abstract void startPlayback();

    public abstract void pause2();

    public abstract void stop2();

    public abstract void resume();

    public abstract void release2();

    public void setDataSource2(String path) {
        this.path = path;
    }

    public abstract void setVolume(float left, float right);

    public abstract boolean isPlaying2();

    public abstract void setSurface(Surface surface);

    public void setVideoSizeListener(OnVideoSizeChangedListener listener) {
        this.listener = listener;
    }

    public abstract boolean isReady();

    /** True after a pause until playback is resumed, stopped or reset. */
    public boolean isPaused() {
        return paused;
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }
}
