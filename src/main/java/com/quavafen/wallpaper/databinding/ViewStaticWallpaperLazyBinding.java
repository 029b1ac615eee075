package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.realpage.details.view.WallpaperPreviewView;

public final class ViewStaticWallpaperLazyBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final WallpaperPreviewView wallpaperView;

    private ViewStaticWallpaperLazyBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull WallpaperPreviewView wallpaperView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.wallpaperView = wallpaperView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStaticWallpaperLazyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_static_wallpaper_lazy, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewStaticWallpaperLazyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.wallpaper_view;
            WallpaperPreviewView wallpaperView = rootView.findViewById(id);
            if (wallpaperView == null) {
                break missingId;
            }

            return new ViewStaticWallpaperLazyBinding(rootView, imageView, wallpaperView);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
