/*
 * Ties video playback of the most recently bound LazyDynamicWallpaperView to a lifecycle owner.
 * The constructor registers this object as an observer, and bindWallpaperView records the view and
 * sets its playback state. The lifecycle callbacks then pause, resume or release that view's
 * video. They act only while the view is still reachable and its data is a record of type 1. The
 * view is held weakly, so the controller does not keep it alive.
 */
package com.quavafen.wallpaper.realpage.details.control.impl;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.obraren.step_obraren.StringDecoder;

import java.lang.ref.WeakReference;

/**
 * 播放控制器实现
 */
public class LazyControlImpl implements LifecycleObserver {

    private WeakReference<LazyDynamicWallpaperView> viewRef;

    public LazyControlImpl(LifecycleOwner viewOwner) {
        Lifecycle lifecycle = viewOwner.getLifecycle();
        lifecycle.addObserver(this);
    }

    private void updateView(LazyDynamicWallpaperView wallpaperView) {
        // Replaces the reference only when none exists, the old view has been collected, or a
        // different view is bound. Rebinding the same view keeps the existing reference.
        if (viewRef == null) {
            viewRef = new WeakReference<>(wallpaperView);
        } else {
            if (viewRef.get() != null) {
                if (!viewRef.get().equals(wallpaperView)) {
                    viewRef.clear();
                    viewRef = new WeakReference<>(wallpaperView);
                }
            } else {
                viewRef = new WeakReference<>(wallpaperView);
            }
        }
    }

    public void releaseVideoView(VideoPlayView playView) {
        if (playView != null) {
            playView.release();
            // Once the player is released, it is removed from its parent so the hierarchy no
            // longer holds the stopped view. A parent that is not a ViewGroup is left as it is.
            ViewParent childParent = playView.getParent();
            if (childParent instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) childParent;
                parent.removeView(playView);
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    public void bindWallpaperView(LazyDynamicWallpaperView wallpaperView, int playScene, boolean isVisibleToUser) {
        // The reference is updated before the state is set, so lifecycle events after this call go
        // to this view.
        updateView(wallpaperView);
        wallpaperView.setPlaybackState(playScene, isVisibleToUser);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (viewRef != null && viewRef.get() != null && viewRef.get().getData() != null && viewRef.get().getData().getType() == 1) {
            viewRef.get().pauseVideo();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (viewRef != null && viewRef.get() != null && viewRef.get().getData() != null && viewRef.get().getData().getType() == 1) {
            if (viewRef.get().getVideoPlayView() != null) {
                releaseVideoView(viewRef.get().getVideoPlayView());
                // The reference is cleared only after a play view was released, so later pause or
                // resume events do nothing.
                viewRef.clear();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (viewRef != null && viewRef.get() != null && viewRef.get().getData() != null && viewRef.get().getData().getType() == 1) {
            viewRef.get().getVideoPlayView().play();
        }
    }
}
