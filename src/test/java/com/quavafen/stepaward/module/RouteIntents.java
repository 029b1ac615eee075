package com.quavafen.stepaward.module;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import testsupport.ArouterRoutes;

/**
 * Opens a page route through ARouter, as the app does, and hands back the intent it started.
 * ARouter keeps the Application of its first start; each test hands it its own.
 */
public final class RouteIntents {

    private RouteIntents() {
    }

    public static Intent intentFor(String path) throws Exception {
        ArouterRoutes.register();
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) throw new AssertionError("no page opened for " + path);
        return started;
    }
}
