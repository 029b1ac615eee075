/*
 * Fills ShowStepRewardDialogActivity's four routed fields from its launching Intent when inject
 * runs. A missing int extra falls back to the field's current value, and a missing string extra
 * leaves the field null.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class ShowStepRewardDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowStepRewardDialogActivity substitute = (ShowStepRewardDialogActivity)target;
    // Passing the field as the default means a missing extra keeps 0, the int field's initial
    // value.
    substitute.rewardAmount = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.rewardAmount);
    substitute.stepCount = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.stepCount);
    substitute.stepTag = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    substitute.targetPath = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
  }
}
