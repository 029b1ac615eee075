/*
 * A stateless shared Function0 whose invoke calls LaunchActivity.accessUnused and returns null, so
 * callers can pass INSTANCE instead of building a lambda.
 */
package com.quavafen.stepaward.module.lauch;

import kotlin.jvm.functions.Function0;

public final class EmptyLaunchCallback implements Function0 {

    public static final EmptyLaunchCallback INSTANCE = new EmptyLaunchCallback();

    private EmptyLaunchCallback() { }

    @Override
    public final Object invoke() {
        LaunchActivity.accessUnused();
        return null;
    }
}
