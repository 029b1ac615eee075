package com.quavafen.stepaward.module.dialog.sign;

import unnamed.NoArgAction;

public final class SignInResultSecondAction implements NoArgAction {
    public final SignInResultDialogActivity activity;

    public SignInResultSecondAction(SignInResultDialogActivity signInResultDialogActivity) {
        this.activity = signInResultDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onSecondAction();
        return null;
    }
}
