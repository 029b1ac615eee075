package com.quavafen.stepaward.module.lauch;

import unnamed.NoArgCallback;

public final class AdTimeoutCallback implements NoArgCallback {

    public final LaunchAdActivity activity;
    public final boolean flag;

    public AdTimeoutCallback(LaunchAdActivity aim, boolean flag) {
        this.activity = aim;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        activity.onAdSuccess(flag);
        return null;
    }
}
