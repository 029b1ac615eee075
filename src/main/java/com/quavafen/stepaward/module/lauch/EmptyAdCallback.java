package com.quavafen.stepaward.module.lauch;

import unnamed.NoArgCallback;

public final class EmptyAdCallback implements NoArgCallback {

    public static final EmptyAdCallback INSTANCE = new EmptyAdCallback();

    private EmptyAdCallback() { }

    @Override
    public final Object invoke() {
        LaunchAdActivity.access$10800();
        return null;
    }
}
