package com.quavafen.stepaward.module.dialog.sign;

import kotlin.Unit;
import unnamed.NoArgAction;

/** The sign-in dialog's feed ad has loaded: show it. */
public final class SdkConfig implements NoArgAction<Unit> {
    public final SignInDialogActivity activity;

    public SdkConfig(SignInDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        return activity.showFlowAd();
    }
}
