/*
 * Carries a LaunchAdActivity and a route flag into NetUtil.checkReviewStatus as the first
 * callback; invoke passes the flag to onNoReview and returns null.
 */
package com.quavafen.stepaward.module.lauch;

import kotlin.jvm.functions.Function0;

public final class NoReviewCallback implements Function0 {

    public final LaunchAdActivity activity;
    public final boolean flag;

    public NoReviewCallback(LaunchAdActivity aim, boolean flag) {
        this.activity = aim;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        activity.onNoReview(flag);
        return null;
    }
}
