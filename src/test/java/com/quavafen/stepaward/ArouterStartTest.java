package com.quavafen.stepaward;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ArouterRoutes;

/** The Application starts ARouter; with the route tables registered, a provider route resolves. */
@RunWith(RobolectricTestRunner.class)
public class ArouterStartTest {

    @Test
    public void providerRouteResolvesAfterStart() throws Exception {
        ArouterRoutes.register();

        Object service = ARouter.getInstance().build("/arouter/service/autowired").navigation();

        assertTrue(service instanceof AutowiredService);
    }
}
