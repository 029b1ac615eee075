package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;

public final class ViewDynamicWallpaperBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final VideoPlayView videoPlayer;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final LayoutWallpaperActionPanelBinding actionPanel;

    private ViewDynamicWallpaperBinding(@NonNull View rootView, @NonNull VideoPlayView videoPlayer, @NonNull ImageView previewImage, @NonNull LayoutWallpaperActionPanelBinding actionPanel) {
        this.rootView = rootView;
        this.videoPlayer = videoPlayer;
        this.previewImage = previewImage;
        this.actionPanel = actionPanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDynamicWallpaperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.view_dynamic_wallpaper, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDynamicWallpaperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.video_player;
            VideoPlayView videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.action_panel;
            View actionPanelView = rootView.findViewById(id);
            if (actionPanelView == null) {
                break missingId;
            }
            LayoutWallpaperActionPanelBinding actionPanel = LayoutWallpaperActionPanelBinding.bind(actionPanelView);

            return new ViewDynamicWallpaperBinding(rootView, videoPlayer, previewImage, actionPanel);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
