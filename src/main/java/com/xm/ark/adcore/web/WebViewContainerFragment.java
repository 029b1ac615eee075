/*
 * Implements IBaseWebViewContainer as a fragment with no behavior. Every void callback has an
 * empty body, getLayoutId returns 0, getBannerContainer and getNativeAdGroup return null, and
 * onBackPressed returns false. Any caller that drives loading, refresh, rewards or closing through
 * this container sees nothing happen.
 */
package com.xm.ark.adcore.web;

import android.view.ViewGroup;

import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public class WebViewContainerFragment extends BaseFragment implements IBaseWebViewContainer {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void close() {

    }

    @Override
    public void reload() {

    }

    @Override
    public ViewGroup getBannerContainer() {
        // Callers get null here, so code placing a banner must handle the container being absent.
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Callers get null here as well, so code placing a native ad must handle the missing
        // group.
        return null;
    }

    @Override
    public void setActionButtons(String value) {

    }

    @Override
    public void updateTipStatus(int status) {

    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean adModuleExcitationBean) {

    }

    @Override
    public void showRewardView(AdModuleExcitationBean adModuleExcitationBean) {

    }

    @Override
    public void enableOnBackPressed(boolean enable) {

    }

    @Override
    public void enablePullToRefresh(boolean enablePullToRefresh) {

    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {

    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false reports every back press as not consumed by this fragment.
        return false;
    }
}
