package com.quavafen.stepaward.module.dialog.sign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sign-in dialog's feed ad has loaded: show it. */
public final class FlowAdListener implements Function0<Unit> {
    public final SignInDialogActivity activity;

    public FlowAdListener(SignInDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        return activity.showFlowAd();
    }
}
