/*
 * Fills the @Autowired fields of GuideRewardTipDialog from the Intent that launched it, with each
 * extra key taken from StringDecoder.
 */
package com.quavafen.stepaward.module.dialog.guide.tip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class GuideRewardTipDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideRewardTipDialog substitute = (GuideRewardTipDialog)target;
    substitute.rewardValue = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    // The field's own value is passed as the default, so a missing extra leaves rewardCents and
    // hideTips unchanged, while a missing string extra sets rewardValue to null.
    substitute.rewardCents = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.rewardCents);
    substitute.hideTips = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.hideTips);
  }
}
