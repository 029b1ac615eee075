/*
 * Sets ShowCountdownDialogActivity's countdownMillis from a long extra on its launching intent,
 * and keeps the field's current value when the extra is absent. The router's SerializationService
 * is fetched and stored first.
 */
package com.quavafen.stepaward.module.dialog.countdown;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class ShowCountdownDialogActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        ShowCountdownDialogActivity substitute = (ShowCountdownDialogActivity) target;
        substitute.countdownMillis = substitute.getIntent().getLongExtra(StringDecoder.decode(""), substitute.countdownMillis);
    }
}
