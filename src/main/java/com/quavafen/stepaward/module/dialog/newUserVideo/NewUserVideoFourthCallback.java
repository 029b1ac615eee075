package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.NoArgAction;

public final class NewUserVideoFourthCallback implements NoArgAction {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoFourthCallback(NewUserVideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onFourthCallback();
        return null;
    }
}
