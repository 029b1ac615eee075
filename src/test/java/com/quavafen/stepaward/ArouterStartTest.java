package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.module.battery.BatteryOptimizationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ArouterRoutes;

/** The Application starts ARouter; with the route tables registered, routes resolve and hand on their extras. */
@RunWith(RobolectricTestRunner.class)
public class ArouterStartTest {

    @Test
    public void providerAndPageRoutesResolveAfterStart() throws Exception {
        ArouterRoutes.register();

        assertTrue(ARouter.getInstance().build("/arouter/service/autowired").navigation() instanceof AutowiredService);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/web/CommonWebViewPage").navigation(app);
        assertEquals("com.quavafen.stepaward.business.web.CommonWebViewActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKotlinPageTakesItsRouteExtrasIntoItsAutowiredFields() throws Exception {
        ArouterRoutes.register();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/save/Power").withString("title", "2h").withString("sourceType", "scan").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();

        BatteryOptimizationActivity page = Robolectric.buildActivity(BatteryOptimizationActivity.class, started).create().get();
        assertEquals("2h", page.title);
        assertEquals("scan", page.sourceType);
    }
}
