/*
 * A Kotlin no-argument function passed to LaunchGate.runWithRetry; each call invokes
 * onRewardTipShow, which changes the bottom button background and shows the countdown.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import kotlin.jvm.functions.Function0;

public final class RewardTipCallback implements Function0 {
    public final GuideRewardStartDialog dialog;

    public RewardTipCallback(GuideRewardStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.onRewardTipShow();
        return null;
    }
}
