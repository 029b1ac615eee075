/*
 * Wraps onRewardReady as a no-argument Kotlin function so the interstitial ad worker can mark its
 * ad as ready.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import kotlin.jvm.functions.Function0;

public final class RequestRewardAction implements Function0 {
   public final VideoDialogRewardActivity activity;

   public RequestRewardAction(VideoDialogRewardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.onRewardReady();
      return null;
   }
}
