package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elravo.filemanager.R;
import com.obraren.step_obraren.StringDecoder;

public final class ActivityScreenshotsPictureListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView selectAllView;

    @NonNull
    public final ImageView ivBottomTipsClose;

    @NonNull
    public final LinearLayout bottomTips;

    private ActivityScreenshotsPictureListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView btnDelete, @NonNull ImageView ivBack, @NonNull TextView selectAllView, @NonNull ImageView ivBottomTipsClose, @NonNull LinearLayout bottomTips) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btnDelete = btnDelete;
        this.ivBack = ivBack;
        this.selectAllView = selectAllView;
        this.ivBottomTipsClose = ivBottomTipsClose;
        this.bottomTips = bottomTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreenshotsPictureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenshotsPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_screenshots_picture_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenshotsPictureListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            TextView btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_select_all;
            TextView selectAllView = rootView.findViewById(id);
            if (selectAllView == null) {
                break missingId;
            }
            id = R.id.iv_bottom_tips_close;
            ImageView ivBottomTipsClose = rootView.findViewById(id);
            if (ivBottomTipsClose == null) {
                break missingId;
            }
            id = R.id.ll_bottom_tips;
            LinearLayout bottomTips = rootView.findViewById(id);
            if (bottomTips == null) {
                break missingId;
            }
            return new ActivityScreenshotsPictureListBinding((ConstraintLayout) rootView, recyclerView, btnDelete, ivBack, selectAllView, ivBottomTipsClose, bottomTips);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
