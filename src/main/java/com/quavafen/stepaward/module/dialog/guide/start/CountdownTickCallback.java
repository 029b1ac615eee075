/*
 * A one-argument Kotlin function given to LaunchGate.runWithRetry; it casts its argument to
 * Integer and passes it to onCountdownTick, so a non-Integer argument throws ClassCastException.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import kotlin.jvm.functions.Function1;

public final class CountdownTickCallback implements Function1 {
    public final GuideRewardStartDialog dialog;

    public CountdownTickCallback(GuideRewardStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1) {
        dialog.onCountdownTick((Integer) p1);
        return null;
    }
}
