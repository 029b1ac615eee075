package com.xm.ark.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment built from its layout: initView once the view exists, initData once it is visible
 * to the user (then mIsInitData is set).
 */
public abstract class BaseFragment extends Fragment {
    protected boolean mIsInitData;
    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        rootView = layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        initDataIfVisible();
    }

    private void initDataIfVisible() {
        if (!mIsInitData && rootView != null && getUserVisibleHint()) {
            mIsInitData = true;
            initData();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    /** @return whether the fragment handled the back key */
    public boolean onBackPressed() {
        return false;
    }
}
