package com.quavafen.stepaward.module.dialog.signAward;

import unnamed.NoArgAction;

public final class AdReadyCallback implements NoArgAction {
    public final SignAwardDialogActivity activity;

    public AdReadyCallback(SignAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.onAdReady();
        return null;
    }
}
