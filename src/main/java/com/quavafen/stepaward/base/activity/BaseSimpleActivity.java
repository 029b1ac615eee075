package com.quavafen.stepaward.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.BasePresenter;

/**
 * Base page with a presenter: {@link #getPresenter()} is asked once, before the view is built,
 * and the presenter then follows the page's resume, pause and destroy.
 */
public abstract class BaseSimpleActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = getPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P getPresenter();

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestory();
            mPresenter = null;
        }
    }
}
