package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.base.fragment.BaseFragment;

import unnamed.BasePresenter;

/**
 * 带presenter的mvp fragment
 */

public abstract class BaseSimpleFragment<T extends BasePresenter> extends BaseFragment {

    protected T presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(provideLayoutId(), container, false);
        setupStatusBar();
        presenter = createPresenter();
        afterCreateView();
        return v;
    }

    protected abstract int provideLayoutId();

    protected abstract T createPresenter();

    /** The page sets its status bar when its view is made. */
    public void setupStatusBar() {
    }

    @Override
    public void loadData() {
        super.loadData();
        onPageLoaded();
    }

    /** Runs once the page's data was first loaded. */
    public void onPageLoaded() {
    }

    /** The signed-in user's data changed; a page that shows it refreshes. */
    public void onUserDataUpdated() {
    }

    /** The "mine" page's entry to the user's own details. */
    public void openMineDetail() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestory();
            presenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }
}
