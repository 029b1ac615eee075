/*
 * Sets tipContent on WheelTipDialogActivity from the launching Intent's string extra, whose key
 * comes from StringDecoder.
 */
package com.quavafen.stepaward.module.dialog.newUser;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class WheelTipDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WheelTipDialogActivity substitute = (WheelTipDialogActivity)target;
    // getStringExtra gives null when the extra is absent, and that value is passed on to
    // sendTrackEvent when the user confirms.
    substitute.tipContent = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
  }
}
