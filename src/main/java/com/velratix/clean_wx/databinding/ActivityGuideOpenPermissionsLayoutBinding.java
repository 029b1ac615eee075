package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velratix.clean_wx.R;

/** View binding of layout/activity_guide_open_permissions_layout.xml: its root and the views the code uses, by id. */
public final class ActivityGuideOpenPermissionsLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout guideView;

    @NonNull
    public final LinearLayout mainGuideView;

    @NonNull
    public final LinearLayout fallbackView;

    @NonNull
    public final TextView permissionSettingsButton;

    @NonNull
    public final TextView showFallbackButton;

    @NonNull
    public final TextView appSettingsButton;

    @NonNull
    public final TextView agreeButton;

    private ActivityGuideOpenPermissionsLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.guideView = rootView.findViewById(R.id.guide_view);
        this.mainGuideView = rootView.findViewById(R.id.main_guide_view);
        this.fallbackView = rootView.findViewById(R.id.fallback_view);
        this.permissionSettingsButton = rootView.findViewById(R.id.permission_settings_button);
        this.showFallbackButton = rootView.findViewById(R.id.show_fallback_button);
        this.appSettingsButton = rootView.findViewById(R.id.app_settings_button);
        this.agreeButton = rootView.findViewById(R.id.agree_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideOpenPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideOpenPermissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide_open_permissions_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideOpenPermissionsLayoutBinding bind(@NonNull View rootView) {
        return new ActivityGuideOpenPermissionsLayoutBinding((FrameLayout) rootView);
    }
}
