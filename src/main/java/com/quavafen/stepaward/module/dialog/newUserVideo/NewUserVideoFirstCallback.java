package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.NoArgAction;

public final class NewUserVideoFirstCallback implements NoArgAction {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoFirstCallback(NewUserVideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onFirstCallback();
        return null;
    }
}
