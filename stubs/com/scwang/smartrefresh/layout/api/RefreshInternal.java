/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves:
 * what a refresh layout asks of its header or footer.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** @return how long (ms) the finished state stays shown */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
