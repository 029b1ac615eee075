/*
 * Exposes the activity's onFlowAdClick as a Kotlin Function0, so a caller expecting a no-argument
 * callback can run it; invoke always returns null.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import kotlin.jvm.functions.Function0;

public final class SignAwardFinishAction implements Function0 {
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
