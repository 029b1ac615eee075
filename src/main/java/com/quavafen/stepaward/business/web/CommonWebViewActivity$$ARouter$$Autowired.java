/*
 * Fills a CommonWebViewActivity's routed fields from the intent that launched it, so the
 * activity's intent must be in place before inject runs. String fields take the extra as stored,
 * or null when it is absent. The two boolean fields fall back to their own current value.
 */
package com.quavafen.stepaward.business.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringDecoder;

public class CommonWebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommonWebViewActivity substitute = (CommonWebViewActivity)target;
        substitute.title = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
        substitute.url = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
        // Passing the field's own value as the default keeps the declared default, true for
        // sendUserInfo, when the intent carries no such extra.
        substitute.sendUserInfo = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.sendUserInfo);
        substitute.hideTitleBar = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.hideTitleBar);
        substitute.extraParam = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
        substitute.backRoute = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    }
}
