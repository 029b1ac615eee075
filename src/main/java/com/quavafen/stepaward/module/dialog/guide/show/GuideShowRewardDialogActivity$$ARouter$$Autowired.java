/*
 * Injects ARouter autowired fields into the guide reward dialog: inject looks up the serialization
 * service, casts the target to the activity, and copies one string extra from the activity's
 * launching intent into its title field.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GuideShowRewardDialogActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GuideShowRewardDialogActivity substitute = (GuideShowRewardDialogActivity)target;
        substitute.title = substitute.getIntent().getStringExtra(com.obraren.step_obraren.StringDecoder.decode(""));
        
    }
}
