/*
 * Fills the two routed fields of ShowAwardDialogActivity from its launching intent when the router
 * injects the target, which must be a ShowAwardDialogActivity or the cast fails.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class ShowAwardDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowAwardDialogActivity substitute = (ShowAwardDialogActivity)target;
    substitute.awardInfoJson = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    // Passing the field's current value as the default keeps it unchanged (false unless set
    // earlier) when the intent lacks this extra.
    substitute.autoShowAward = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.autoShowAward);
  }
}
