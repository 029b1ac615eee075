/*
 * Injects navigation extras into a SelectDeviceActivity. It looks up the SerializationService
 * through ARouter, then fills the activity's deviceBean from the intent's serializable extra,
 * whose key comes from StringDecoder.
 */
package com.quavafen.stepaward.module.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class SelectDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched and stored on each inject call, although this method never reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectDeviceActivity substitute = (SelectDeviceActivity)target;
    // The cast fails if the extra is absent, and deviceBean is then left null, which initView
    // treats as a signal to skip setup.
    substitute.deviceBean = (SelectDeviceBean) substitute.getIntent().getSerializableExtra(StringDecoder.decode(""));
  }
}
