package com.obraren.tool.router;

import unnamed.AgreementProvider;

/**
 * The host app's services to the modules, found through ARouter: the user agreement and the
 * height (dp) that the app's own bars take from a web page.
 */
public interface IAppService extends AgreementProvider {

    int getHeightOffset();
}
