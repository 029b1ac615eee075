/*
 * A Kotlin no-argument function handed to LaunchGate.runWithRetry; each invocation calls
 * onCountdownEnd, which hides the countdown and may navigate.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import kotlin.jvm.functions.Function0;

public final class CountdownEndCallback implements Function0 {
    public final GuideRewardStartDialog dialog;

    public CountdownEndCallback(GuideRewardStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.onCountdownEnd();
        return null;
    }
}
