package com.quavafen.stepaward.module.dialog.signAward;

import unnamed.NoArgAction;

public final class SignAwardCloseDialogAction implements NoArgAction {
    public final SignAwardDialogActivity activity;

    public SignAwardCloseDialogAction(SignAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.onCloseDialog();
        return null;
    }
}
