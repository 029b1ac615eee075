/*
 * Copies launch extras from the activity's Intent into its autowired fields when ARouter injects
 * the target. Each int and boolean read passes the field's current value as the fallback, so an
 * absent extra keeps the declared default, such as 0 or false. The payload string has no fallback
 * and is set even when the extra is missing.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class VideoDialogRewardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDialogRewardActivity substitute = (VideoDialogRewardActivity)target;
    substitute.awardCoin = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.awardCoin);
    substitute.rewardAmount = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.rewardAmount);
    substitute.rewardCoins = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.rewardCoins);
    substitute.sceneId = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.sceneId);
    substitute.autoShowAd = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.autoShowAd);
    // getStringExtra yields null for an absent key, so payload may be null here; reportExtraData's
    // isEmpty check covers that.
    substitute.payload = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
  }
}
