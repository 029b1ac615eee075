package com.quavafen.stepaward.module.dialog.guide.start;

import unnamed.NoArgFunction;

public final class CountdownEndCallback implements NoArgFunction {
    public final GuideRewardStartDialog dialog;

    public CountdownEndCallback(GuideRewardStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.onCountdownEnd();
        return null;
    }
}
