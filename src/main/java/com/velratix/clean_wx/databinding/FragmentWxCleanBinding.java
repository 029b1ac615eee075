package com.velratix.clean_wx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velratix.clean_wx.R;
import com.velratix.clean_wx.view.WxJunkCleanLottieView;

/** View binding of layout/fragment_wx_clean.xml: its root and the views the code uses, by id. */
public final class FragmentWxCleanBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnRescan;

    @NonNull
    public final TextView btnClean;

    @NonNull
    public final TextView btnCleanToast;

    @NonNull
    public final TextView btnTracked;

    @NonNull
    public final TextView btnMimetypesFirst;

    @NonNull
    public final TextView btnMimetypesSecond;

    @NonNull
    public final LinearLayout layoutScanning;

    @NonNull
    public final LinearLayout layoutScanResult;

    @NonNull
    public final FrameLayout layoutCleaning;

    @NonNull
    public final FrameLayout layoutPrompt;

    @NonNull
    public final LinearLayout layoutSizeHint;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final WxJunkCleanLottieView lottieClean;

    @NonNull
    public final RecyclerView rvFiles;

    @NonNull
    public final RecyclerView rvGarbage;

    @NonNull
    public final TextView tvSizeValue;

    @NonNull
    public final TextView tvSizeUnit;

    @NonNull
    public final TextView tvSizeHintFirst;

    @NonNull
    public final TextView tvSizeHintSecond;

    @NonNull
    public final FrameLayout flAdContainer;

    private FragmentWxCleanBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.btnRescan = rootView.findViewById(R.id.btn_rescan);
        this.btnClean = rootView.findViewById(R.id.btn_clean);
        this.btnCleanToast = rootView.findViewById(R.id.btn_clean_toast);
        this.btnTracked = rootView.findViewById(R.id.btn_tracked);
        this.btnMimetypesFirst = rootView.findViewById(R.id.btn_mimetypes_first);
        this.btnMimetypesSecond = rootView.findViewById(R.id.btn_mimetypes_second);
        this.layoutScanning = rootView.findViewById(R.id.layout_scanning);
        this.layoutScanResult = rootView.findViewById(R.id.layout_scan_result);
        this.layoutCleaning = rootView.findViewById(R.id.layout_cleaning);
        this.layoutPrompt = rootView.findViewById(R.id.layout_prompt);
        this.layoutSizeHint = rootView.findViewById(R.id.layout_size_hint);
        this.ivScan = rootView.findViewById(R.id.iv_scan);
        this.lottieClean = rootView.findViewById(R.id.lottie_clean);
        this.rvFiles = rootView.findViewById(R.id.rv_files);
        this.rvGarbage = rootView.findViewById(R.id.rv_garbage);
        this.tvSizeValue = rootView.findViewById(R.id.tv_size_value);
        this.tvSizeUnit = rootView.findViewById(R.id.tv_size_unit);
        this.tvSizeHintFirst = rootView.findViewById(R.id.tv_size_hint_first);
        this.tvSizeHintSecond = rootView.findViewById(R.id.tv_size_hint_second);
        this.flAdContainer = rootView.findViewById(R.id.fl_ad_container);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWxCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWxCleanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wx_clean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWxCleanBinding bind(@NonNull View rootView) {
        return new FragmentWxCleanBinding((FrameLayout) rootView);
    }
}
