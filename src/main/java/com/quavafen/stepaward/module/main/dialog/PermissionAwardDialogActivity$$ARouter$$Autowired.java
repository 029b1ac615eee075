/*
 * Fills the activity's awardCoins field from its launch intent when ARouter injects into it.
 */
package com.quavafen.stepaward.module.main.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class PermissionAwardDialogActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    PermissionAwardDialogActivity substitute = (PermissionAwardDialogActivity)target;
    // Reads an int extra under the decoded key; if the intent lacks that extra, the field's
    // current value is kept as the default.
    substitute.awardCoins = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.awardCoins);
  }
}
