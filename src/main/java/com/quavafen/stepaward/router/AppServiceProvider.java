package com.quavafen.stepaward.router;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.tool.router.IAppService;
import com.obraren.tool.utils.DisplayUtils;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.PageLauncher;

import kotlin.Unit;
import unnamed.AgreementLinks;
import unnamed.AppPrefs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's services to the modules (IAppService): whether the app runs in the review ("scene")
 * mode, the privacy policy, and the height (dp) of the main tab bar under a web page.
 */
@Route(path = "/main/IAppService")
public class AppServiceProvider implements IAppService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void requestAgreement(Function1<? super Boolean, Unit> callback) {
        callback.invoke(AppPrefs.getSceneEnabled());
    }

    @Override
    public void showPrivacyDialog(Context context, Function0<Unit> callback) {
        PageLauncher.launch(context, AgreementLinks.PRIVACY_POLICY_URL, false);
        callback.invoke();
    }

    @Override
    public int getHeightOffset() {
        Activity top = ActivityUtils.getTopActivity();
        View tabs = top == null ? null : top.findViewById(R.id.main_tab_view);
        return tabs == null ? 0 : DisplayUtils.pxToDp(tabs.getHeight());
    }
}
