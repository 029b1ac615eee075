package com.quavafen.stepaward.module.dialog.guide.start;

import unnamed.NoArgFunction;

public final class ContentAdCallback implements NoArgFunction {
    public final GuideRewardStartDialog dialog;

    public ContentAdCallback(GuideRewardStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.onShowContentAd();
        return null;
    }
}
