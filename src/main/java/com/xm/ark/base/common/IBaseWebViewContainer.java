package com.xm.ark.base.common;

import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * What a web page's JS bridge asks of the screen that holds the page.
 */
public interface IBaseWebViewContainer {
    void showLoadingDialog();

    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    void pullToRefresh();

    void onRefreshComplete();

    void close();

    void reload();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void setActionButtons(String value);

    void updateTipStatus(int status);

    void showExitRewardView(AdModuleExcitationBean bean);

    void showRewardView(AdModuleExcitationBean bean);

    void enableOnBackPressed(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void enableOnResumeOnPause(boolean enable);
}
