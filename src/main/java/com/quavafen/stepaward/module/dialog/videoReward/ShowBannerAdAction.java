package com.quavafen.stepaward.module.dialog.videoReward;

import unnamed.NoArgAction;

public final class ShowBannerAdAction implements NoArgAction {
    public final VideoDialogRewardActivity activity;

    public ShowBannerAdAction(VideoDialogRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.onBannerAdReady();
        return null;
    }
}
