package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.NoArgAction;

public final class NewUserVideoThirdCallback implements NoArgAction {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoThirdCallback(NewUserVideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onThirdCallback();
        return null;
    }
}
