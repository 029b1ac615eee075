package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.LoadingView;

public final class ViewDisplayWallpaperBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final ImageView ivWallpaper;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final FrameLayout videoLayout;

    private ViewDisplayWallpaperBinding(@NonNull View rootView, @NonNull LoadingView loadingView, @NonNull ImageView ivThumbnail, @NonNull ImageView ivWallpaper, @NonNull FrameLayout videoContainer, @NonNull FrameLayout videoLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.ivThumbnail = ivThumbnail;
        this.ivWallpaper = ivWallpaper;
        this.videoContainer = videoContainer;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDisplayWallpaperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_display_wallpaper, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDisplayWallpaperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_wallpaper;
            ImageView ivWallpaper = rootView.findViewById(id);
            if (ivWallpaper == null) {
                break missingId;
            }

            id = R.id.video_container;
            FrameLayout videoContainer = rootView.findViewById(id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.video_layout;
            FrameLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }

            return new ViewDisplayWallpaperBinding(rootView, loadingView, ivThumbnail, ivWallpaper, videoContainer, videoLayout);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
