package com.obraren.tool.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.bucket.AppFactory;

import unnamed.AgreementProvider;

/**
 * The modules' way to the host app: its services are ARouter providers, looked up by interface
 * (null while the app registers none); the configuration is the app's global one.
 */
public final class Router {

    private static final Router INSTANCE = new Router();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public IAppService getAppService() {
        return ARouter.getInstance().navigation(IAppService.class);
    }

    public AgreementProvider getAgreementProvider() {
        return getAppService();
    }

    public IUserService getUserInfo() {
        return ARouter.getInstance().navigation(IUserService.class);
    }

    public AppFactory.GlobalConfig getConfig() {
        return AppFactory.getGlobalConfig();
    }
}
