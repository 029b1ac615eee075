/*
 * Wraps the activity in a Kotlin Function0 whose invoke forwards to onCloseDialog, so code that
 * takes a no-argument lambda can trigger it; the result is null.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import kotlin.jvm.functions.Function0;

public final class SignAwardCloseDialogAction implements Function0 {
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
