/*
 * A stateless shared Function0 that is handed to the splash-ad manager; invoke calls
 * LaunchAdActivity.access$10800 and returns null to the Kotlin caller.
 */
package com.quavafen.stepaward.module.lauch;

import kotlin.jvm.functions.Function0;

public final class EmptyAdCallback implements Function0 {

    public static final EmptyAdCallback INSTANCE = new EmptyAdCallback();

    private EmptyAdCallback() { }

    @Override
    public final Object invoke() {
        LaunchAdActivity.access$10800();
        return null;
    }
}
