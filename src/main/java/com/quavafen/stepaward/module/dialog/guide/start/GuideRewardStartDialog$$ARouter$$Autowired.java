/*
 * Fills the dialog's route fields from its launching Intent: extraTitle gets the string extra, and
 * showClose gets the boolean extra, keeping its current value when that extra is absent. It also
 * looks up ARouter's SerializationService and stores it in a field.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class GuideRewardStartDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideRewardStartDialog substitute = (GuideRewardStartDialog)target;
    substitute.extraTitle = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    substitute.showClose = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.showClose);
  }
}
