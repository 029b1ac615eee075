/*
 * ARouter injector for SignAwardDialogActivity: inject casts the target and copies one intent
 * string extra into its signInJson field.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class SignAwardDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignAwardDialogActivity substitute = (SignAwardDialogActivity)target;
    // This must run before initView, which parses signInJson; if the intent lacks the extra,
    // getStringExtra leaves the field null.
    substitute.signInJson = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
  }
}
