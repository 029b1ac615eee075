package com.quavafen.stepaward.module.sign;

import kotlin.Unit;
import unnamed.NoArgAction;

/** The sign page's hot-activity ad has loaded: show it. */
public final class HotActivityAdListener implements NoArgAction<Unit> {
    public final SignActivity activity;

    public HotActivityAdListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        return activity.requestHotActivityAd();
    }
}
