package com.quavafen.stepaward.module.sign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sign page's hot-activity ad has loaded: show it. */
public final class HotActivityAdListener implements Function0<Unit> {
    public final SignActivity activity;

    public HotActivityAdListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        return activity.requestHotActivityAd();
    }
}
