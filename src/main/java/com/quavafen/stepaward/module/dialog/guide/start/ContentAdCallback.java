/*
 * Adapts the dialog to a Kotlin no-argument function for the frame ad loader: each invocation
 * calls onShowContentAd and returns null.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import kotlin.jvm.functions.Function0;

public final class ContentAdCallback implements Function0 {
    public final GuideRewardStartDialog dialog;

    public ContentAdCallback(GuideRewardStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        dialog.onShowContentAd();
        return null;
    }
}
