package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velratix.clean_wx.R;

/** View binding of layout/activity_wx_clean_mini_layout.xml: its root and the views the code uses, by id. */
public final class ActivityWxCleanMiniLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ActivityWxCleanMiniLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxCleanMiniLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxCleanMiniLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wx_clean_mini_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxCleanMiniLayoutBinding bind(@NonNull View rootView) {
        return new ActivityWxCleanMiniLayoutBinding((FrameLayout) rootView);
    }
}
