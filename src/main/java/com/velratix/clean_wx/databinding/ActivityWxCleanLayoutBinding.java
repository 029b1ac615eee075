package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velratix.clean_wx.R;

/** View binding of layout/activity_wx_clean_layout.xml: its root and the views the code uses, by id. */
public final class ActivityWxCleanLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ActivityWxCleanLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wx_clean_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxCleanLayoutBinding bind(@NonNull View rootView) {
        return new ActivityWxCleanLayoutBinding((FrameLayout) rootView);
    }
}
