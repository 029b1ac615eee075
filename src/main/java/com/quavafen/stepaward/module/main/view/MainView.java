package com.quavafen.stepaward.module.main.view;

import com.quavafen.stepaward.module.main.bean.MainTabBean;

import java.util.List;

/** The main screen as {@code MainTabPresenter} drives it. */
public interface MainView {

    /** Shows these tabs; hasTabs: tabs were shown before (from the cache). */
    void setTabs(List<MainTabBean> tabs, boolean hasTabs);

    /** Shows the floating red packet, with the times it may still be opened. */
    void setFloatWindowTimes(int times);

    void setFloatWindowVisible(boolean visible);

    /** The new user's guide reward is not done yet: the screen gets its guide ready. */
    void prepareGuideReward();

    /** Tabs for a normal user. */
    void showDefaultTabState();

    /** Tabs in the review ("scene") mode: no reward entries. */
    void showSceneTabState();
}
