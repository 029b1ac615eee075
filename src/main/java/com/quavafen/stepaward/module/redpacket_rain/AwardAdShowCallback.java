/*
 * Adapts the award activity to a Kotlin no-argument function so the flow ad loader can call back
 * into it; each invoke calls showAd and returns null.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import kotlin.jvm.functions.Function0;

public final class AwardAdShowCallback implements Function0 {
    public final ShowAwardDialogActivity activity;

    public AwardAdShowCallback(ShowAwardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.showAd();
        return null;
    }
}
