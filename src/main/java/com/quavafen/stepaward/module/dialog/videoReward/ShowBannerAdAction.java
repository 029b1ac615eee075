/*
 * Wraps onBannerAdReady as a no-argument Kotlin function, so the banner worker's ready signal
 * reaches the activity's deferred display logic.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import kotlin.jvm.functions.Function0;

public final class ShowBannerAdAction implements Function0 {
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
