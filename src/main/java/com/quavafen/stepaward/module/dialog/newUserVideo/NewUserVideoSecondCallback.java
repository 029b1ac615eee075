package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.NoArgAction;

public final class NewUserVideoSecondCallback implements NoArgAction {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoSecondCallback(NewUserVideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onSecondCallback();
        return null;
    }
}
