/*
 * Wraps a NewUserVideoRewardDialog as a Kotlin Function1 whose invoke casts its argument to String
 * for onStringCallback, so an argument that is not a String throws ClassCastException.
 */
package com.quavafen.stepaward.module.dialog.newUserVideo;

import kotlin.jvm.functions.Function1;

public final class NewUserVideoStringCallback implements Function1 {
    public final NewUserVideoRewardDialog dialog;

    public NewUserVideoStringCallback(NewUserVideoRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.onStringCallback((String) obj);
        return null;
    }
}
