/*
 * Fills a SignInDialogActivity's intent-supplied fields when the router injects it: inject casts
 * the target, then reads the enter string extra and the webSign boolean extra under decoded keys.
 */
package com.quavafen.stepaward.module.dialog.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class SignInDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignInDialogActivity substitute = (SignInDialogActivity)target;
    substitute.enter = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    // If the boolean extra is absent, the field's current value is kept as the default, so webSign
    // stays false.
    substitute.webSign = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.webSign);
  }
}
