package com.quavafen.stepaward.module.lauch;

import unnamed.NoArgCallback;

public final class EmptyLaunchCallback implements NoArgCallback {

    public static final EmptyLaunchCallback INSTANCE = new EmptyLaunchCallback();

    private EmptyLaunchCallback() { }

    @Override
    public final Object invoke() {
        LaunchActivity.accessUnused();
        return null;
    }
}
