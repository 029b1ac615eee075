package com.quavafen.stepaward.business.web;

import android.app.Activity;

/** The page that holds a web view: what the page's JS bridge may ask of it. */
public interface WebContainer {

    void enablePullToRefresh(boolean enabled);

    void enableOnBackPressed(boolean enabled);

    void enableOnResumeOnPause(boolean enabled);

    void enableReloadWhenLogin(boolean enabled);

    Activity getActivity();

    void close();

    void reload();

    /** Shows the buttons that the page describes (JSON of an {@code ActionBarButtonList}). */
    void setActionButtons(String buttonsJson);
}
