package com.quavafen.stepaward.module.dialog.videoReward;

import unnamed.NoArgAction;

public final class RequestRewardAction implements NoArgAction {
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
