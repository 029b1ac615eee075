package com.quavafen.stepaward.module.dialog.newUserVideo;

import unnamed.NoArgAction;

public final class NewUserVideoFifthCallback implements NoArgAction {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoFifthCallback(NewUserVideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onFifthCallback();
        return null;
    }
}
