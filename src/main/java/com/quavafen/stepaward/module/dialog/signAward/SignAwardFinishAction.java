package com.quavafen.stepaward.module.dialog.signAward;

import unnamed.NoArgAction;

public final class SignAwardFinishAction implements NoArgAction {
    public final SignAwardDialogActivity activity;

    public SignAwardFinishAction(SignAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.onFlowAdClick();
        return null;
    }
}
