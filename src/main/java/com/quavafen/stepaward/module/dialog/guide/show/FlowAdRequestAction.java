package com.quavafen.stepaward.module.dialog.guide.show;

import unnamed.NoArgAction;

public final class FlowAdRequestAction implements NoArgAction {
    public final GuideShowRewardDialogActivity activity;

    public FlowAdRequestAction(GuideShowRewardDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.showFlowAd();
    }
}
