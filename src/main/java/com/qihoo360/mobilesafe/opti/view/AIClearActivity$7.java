package com.qihoo360.mobilesafe.opti.view;

import zenletra.WxCleanManager2;

/**
 * Keeps the AI-clear screen in step with the scan: the title follows the state, the list the
 * results, and the clean button the size.
 */
final class AIClearActivity$7 implements WxCleanManager2.ScanCallback {
    private final AIClearActivity activity;

    AIClearActivity$7(AIClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshContent(true);
    }

    @Override
    public void onStateChanged(int state) {
        activity.viewState = state;
        activity.updateTitleRow();
    }

    @Override
    public void onFinish() {
        activity.updateBottomButton();
    }

    @Override
    public void onStart() {
    }
}
