package com.obraren.tool.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ProtocolLauncher;

@RunWith(RobolectricTestRunner.class)
public class ModuleProtocolLauncherTest {

    /** The last handler of the chain (named by the test's services file): takes every protocol. */
    public static class Taker extends BaseModuleProtocolHandle {
        static String taken;

        @Override
        public boolean doLaunchSelf(Context context, String url) {
            taken = url;
            return true;
        }
    }

    @Test
    public void protocolPassesTheAppsHandlersThatLeaveItToTheNext() throws Exception {
        JSONObject protocol = new JSONObject().put("launch", "step");

        assertTrue(ProtocolLauncher.launch(RuntimeEnvironment.getApplication(), protocol));
        assertEquals(protocol.toString(), Taker.taken);
    }
}
