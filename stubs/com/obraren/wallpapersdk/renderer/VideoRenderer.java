package com.obraren.wallpapersdk.renderer;

import android.opengl.GLSurfaceView;

import com.obraren.wallpapersdk.media.WallpaperVideoPlayer;

/**
 * Stand-in for the live wallpaper's OpenGL video renderer, which is not in the tree (a renderer is
 * not rebuilt). It keeps what VideoWallpaperService hands it (screen size, video size and
 * rotation, the player) and draws plain black frames; no video frame is drawn.
 */
public abstract class VideoRenderer implements GLSurfaceView.Renderer {

    protected int screenWidth;
    protected int screenHeight;
    protected int videoWidth;
    protected int videoHeight;
    protected int videoRotation;
    protected WallpaperVideoPlayer player;

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void setVideoSizeAndRotation(int width, int height, int rotation) {
        videoWidth = width;
        videoHeight = height;
        videoRotation = rotation;
    }

    public void setSourcePlayer(WallpaperVideoPlayer player) {
        this.player = player;
    }
}
