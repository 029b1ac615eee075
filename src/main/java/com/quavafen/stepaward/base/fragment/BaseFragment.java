package com.quavafen.stepaward.base.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.xm.ark.support.functions.FunctionEntrance;

/**
 * Base tab page of the main screen. Its data is loaded lazily: the first time the page is shown
 * to the user with its view in place, {@link #mIsInitData} is set and the load hooks run once
 * ({@link #onFirstVisible()}, {@link #onLazyLoad()}, {@link #initData()}, {@link #loadData()}).
 * A page whose {@link #isAlwaysVisible()} is true loads as soon as it resumes, without waiting for
 * the pager to show it.
 */
public abstract class BaseFragment extends Fragment {

    /** True once the lazy load has run. */
    protected boolean mIsInitData;

    /** @return true when the page handled the back press itself. */
    public abstract boolean onBackPressed();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (mIsInitData || getView() == null || isHidden() || !(getUserVisibleHint() || isAlwaysVisible())) {
            return;
        }
        mIsInitData = true;
        onFirstVisible();
        onLazyLoad();
        initData();
        loadData();
    }

    /** Looks a view up in this page's view; null before the view exists. */
    public <T extends View> T findViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    protected void initData() {
    }

    public void onFirstVisible() {
    }

    public void onLazyLoad() {
    }

    public void loadData() {
    }

    /** Runs once the view of a page that builds its view itself has been created. */
    protected void afterCreateView() {
    }

    /** True when the page counts as shown whenever it is resumed. */
    protected boolean isAlwaysVisible() {
        return false;
    }

    /** True when the page may be drawn full screen, under the status bar. */
    protected boolean isFullScreenAllowed() {
        return false;
    }

    /** The host asks the page to fetch its data again. */
    public void onRefresh() {
    }

    public void onDataRefresh() {
    }

    /** Settings entry of a "mine" page; pages add their own action after this. */
    public void openSettings() {
    }

    public void onSettingClick() {
    }

    /** Opens the feedback page (part of the ad SDK's settings page). */
    public void openFeedback() {
        if (getContext() != null) {
            FunctionEntrance.launchSettingActivity(getContext(), null);
        }
    }
}
