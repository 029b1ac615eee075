/*
 * Adapts PermissionAwardDialogActivity to a Kotlin no-argument callback: invoking it asks that
 * activity to show its ad, and it returns null.
 */
package com.quavafen.stepaward.module.main.dialog;

import kotlin.jvm.functions.Function0;

public final class AdShowCallback implements Function0 {

    public final PermissionAwardDialogActivity activity;

    public AdShowCallback(PermissionAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.onAdShowRequested();
        return null;
    }
}
