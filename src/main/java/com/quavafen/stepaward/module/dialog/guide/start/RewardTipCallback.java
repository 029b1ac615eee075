package com.quavafen.stepaward.module.dialog.guide.start;

import unnamed.NoArgFunction;

public final class RewardTipCallback implements NoArgFunction {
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
