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
import com.quavafen.wallpaper.realpage.details.view.real.LazyControlView;
import com.quavafen.wallpaper.view.LoadingView;

public final class ViewDynamicWallpaperLazyBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final LazyControlView controlView;

    private ViewDynamicWallpaperLazyBinding(@NonNull View rootView, @NonNull FrameLayout videoContainer, @NonNull ImageView coverImage, @NonNull LoadingView loadingView, @NonNull LazyControlView controlView) {
        this.rootView = rootView;
        this.videoContainer = videoContainer;
        this.coverImage = coverImage;
        this.loadingView = loadingView;
        this.controlView = controlView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDynamicWallpaperLazyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_dynamic_wallpaper_lazy, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDynamicWallpaperLazyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.video_container;
            FrameLayout videoContainer = rootView.findViewById(id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.control_view;
            LazyControlView controlView = rootView.findViewById(id);
            if (controlView == null) {
                break missingId;
            }

            return new ViewDynamicWallpaperLazyBinding(rootView, videoContainer, coverImage, loadingView, controlView);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
