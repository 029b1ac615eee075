package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.realpage.details.view.AdContainer;

public final class ActivityWallpaperDetailsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AdContainer adContainer;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final TextView tipText;

    private ActivityWallpaperDetailsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull AdContainer adContainer, @NonNull LinearLayout optionLayout, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
        this.optionLayout = optionLayout;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallpaper_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWallpaperDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ad_container;
            AdContainer adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.option_layout;
            LinearLayout optionLayout = rootView.findViewById(id);
            if (optionLayout == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            return new ActivityWallpaperDetailsBinding((FrameLayout) rootView, recyclerView, adContainer, optionLayout, tipText);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
