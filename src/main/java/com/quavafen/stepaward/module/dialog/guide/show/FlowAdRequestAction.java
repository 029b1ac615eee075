/*
 * Wraps the dialog activity as a Kotlin Function0, so invoking it shows the activity's feed ad and
 * returns the activity's result.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import kotlin.jvm.functions.Function0;

public final class FlowAdRequestAction implements Function0 {
    public final GuideShowRewardDialogActivity activity;

    public FlowAdRequestAction(GuideShowRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.showFlowAd();
    }
}
