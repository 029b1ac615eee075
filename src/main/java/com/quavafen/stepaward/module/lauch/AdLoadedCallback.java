package com.quavafen.stepaward.module.lauch;

import unnamed.NoArgCallback;

public final class AdLoadedCallback implements NoArgCallback {

    public final LaunchAdActivity activity;
    public final boolean flag;

    public AdLoadedCallback(LaunchAdActivity aim, boolean flag) {
        this.activity = aim;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        activity.onAdFailure(flag);
        return null;
    }
}
