package com.quavafen.stepaward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ArouterRoutes;

/** The Application starts ARouter; with the route tables registered, routes resolve. */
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
}
