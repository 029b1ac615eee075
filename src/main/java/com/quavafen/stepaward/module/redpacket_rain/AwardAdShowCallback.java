package com.quavafen.stepaward.module.redpacket_rain;

import unnamed.NoArgAction;

public final class AwardAdShowCallback implements NoArgAction {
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
