/*
 * Wraps a NewUserVideoRewardDialog as a Kotlin Function0 whose invoke calls the dialog's
 * onFirstCallback and returns null instead of a value.
 */
package com.quavafen.stepaward.module.dialog.newUserVideo;

import kotlin.jvm.functions.Function0;

public final class NewUserVideoFirstCallback implements Function0 {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoFirstCallback(NewUserVideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.onFirstCallback();
        return null;
    }
}
