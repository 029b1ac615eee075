/*
 * Wraps SignAwardDialogActivity.onAdReady as a Kotlin Function0 for the close-ad worker; invoke
 * flags the ad ready and returns null.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import kotlin.jvm.functions.Function0;

public final class AdReadyCallback implements Function0 {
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
