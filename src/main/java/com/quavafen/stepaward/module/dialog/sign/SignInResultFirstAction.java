package com.quavafen.stepaward.module.dialog.sign;

import unnamed.NoArgAction;

public final class SignInResultFirstAction implements NoArgAction {
    public final SignInResultDialogActivity activity;

    public SignInResultFirstAction(SignInResultDialogActivity signInResultDialogActivity) {
        this.activity = signInResultDialogActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onFirstAction();
        return null;
    }
}
