package com.quavafen.stepaward.module.dialog.guide.start;

import unnamed.OneArgFunction;

public final class CountdownTickCallback implements OneArgFunction {
    public final GuideRewardStartDialog dialog;

    public CountdownTickCallback(GuideRewardStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1) {
        dialog.onCountdownTick((Integer) p1);
        return null;
    }
}
