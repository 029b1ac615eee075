package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;

public final class LayoutWallpaperActionPanelBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout panelContainer;

    @NonNull
    public final TextView firstActionButton;

    @NonNull
    public final TextView secondActionButton;

    private LayoutWallpaperActionPanelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout panelContainer, @NonNull TextView firstActionButton, @NonNull TextView secondActionButton) {
        this.rootView = rootView;
        this.panelContainer = panelContainer;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWallpaperActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWallpaperActionPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_wallpaper_action_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWallpaperActionPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.panel_container;
            LinearLayout panelContainer = rootView.findViewById(id);
            if (panelContainer == null) {
                break missingId;
            }

            id = R.id.first_action_button;
            TextView firstActionButton = rootView.findViewById(id);
            if (firstActionButton == null) {
                break missingId;
            }

            id = R.id.second_action_button;
            TextView secondActionButton = rootView.findViewById(id);
            if (secondActionButton == null) {
                break missingId;
            }

            return new LayoutWallpaperActionPanelBinding((FrameLayout) rootView, panelContainer, firstActionButton, secondActionButton);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
