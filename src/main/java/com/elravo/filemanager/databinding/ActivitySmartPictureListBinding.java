package com.elravo.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivitySmartPictureListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final CheckBox selectAllCheckBox;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final LinearLayout bottomTips;

    private ActivitySmartPictureListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView, @NonNull TextView btnDelete, @NonNull CheckBox selectAllCheckBox, @NonNull ImageView ivBack, @NonNull TextView tvSelectAll, @NonNull LinearLayout bottomTips) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.btnDelete = btnDelete;
        this.selectAllCheckBox = selectAllCheckBox;
        this.ivBack = ivBack;
        this.tvSelectAll = tvSelectAll;
        this.bottomTips = bottomTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmartPictureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmartPictureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_smart_picture_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmartPictureListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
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
            id = R.id.cb_select_all;
            CheckBox selectAllCheckBox = rootView.findViewById(id);
            if (selectAllCheckBox == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }
            id = R.id.ll_bottom_tips;
            LinearLayout bottomTips = rootView.findViewById(id);
            if (bottomTips == null) {
                break missingId;
            }
            return new ActivitySmartPictureListBinding((ConstraintLayout) rootView, tvTitle, recyclerView, btnDelete, selectAllCheckBox, ivBack, tvSelectAll, bottomTips);
        }
        String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
