package com.quavafen.stepaward.module.dialog.signAward;

import unnamed.NoArgAction;

public final class SignAwardCloseAction implements NoArgAction {
    public final SignAwardDialogActivity activity;

    public SignAwardCloseAction(SignAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.onSignClick();
        return null;
    }
}
