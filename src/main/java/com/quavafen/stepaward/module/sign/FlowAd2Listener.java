package com.quavafen.stepaward.module.sign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Feed ad 2 of the sign page has loaded: show it. */
public final class FlowAd2Listener implements Function0<Unit> {
    public final SignActivity activity;

    public FlowAd2Listener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        return activity.requestFlowAd2();
    }
}
