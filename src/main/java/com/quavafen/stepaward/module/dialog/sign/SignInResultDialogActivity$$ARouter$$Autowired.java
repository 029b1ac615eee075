/*
 * Copies the launch Intent's extras into the sign-in result activity's autowired fields when
 * ARouter injects the activity. The two string fields take the extra directly, so they become null
 * when it is absent.
 */
package com.quavafen.stepaward.module.dialog.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class SignInResultDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignInResultDialogActivity substitute = (SignInResultDialogActivity)target;
    substitute.enter = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    // Each int extra falls back to the field's current value, so a missing extra leaves it
    // unchanged, 0 unless the activity set it.
    substitute.rewardCoin = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.rewardCoin);
    substitute.multiple = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.multiple);
    substitute.jumpType = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.jumpType);
    substitute.jumpUrl = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
  }
}
