/*
 * Wraps SignInResultDialogActivity.onFirstAction as a Kotlin Function0, so it can be passed as a
 * no-argument callback; invoke returns null.
 */
package com.quavafen.stepaward.module.dialog.sign;

import kotlin.jvm.functions.Function0;

public final class SignInResultFirstAction implements Function0 {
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
