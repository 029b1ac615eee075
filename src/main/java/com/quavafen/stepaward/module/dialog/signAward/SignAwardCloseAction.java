/*
 * Adapts the activity's onSignClick into a Kotlin Function0, so it can be passed wherever a
 * no-argument callback is expected; invoke returns null.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import kotlin.jvm.functions.Function0;

public final class SignAwardCloseAction implements Function0 {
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
