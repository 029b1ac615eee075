package com.quavafen.stepaward.module;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import testsupport.ArouterRoutes;

/**
 * The intent that ARouter builds for a page route, from the generated route tables. ARouter's own
 * start of the activity calls the support library's ActivityCompat, which this build lacks.
 */
public final class RouteIntents {

    private RouteIntents() {
    }

    public static Intent intentFor(String path) throws Exception {
        ArouterRoutes.register();
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        return new Intent(RuntimeEnvironment.getApplication(), card.getDestination()).putExtras(card.getExtras());
    }
}
