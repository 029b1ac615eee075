package cn.zenbedex.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.android.LocalServer;
import cn.zenbedex.android.bugly.ContextHolder;
import cn.zenbedex.android.config.SdkConfig;
import cn.zenbedex.android.core.env.OptionApplier;
import cn.zenbedex.android.device.receiver.Probe;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.CommonUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initIsStoppedByTheIntegrityCheckAndCollectionUploadsThePayload() throws Exception {
        try (LocalServer server = new LocalServer(200, "{}")) {
            ContextHolder.setContext(app);
            SettingsEntry entry = SettingsEntry.getInstance();
            ReflectionHelpers.setField(entry, "lastPayload", null); // a payload equal to the last one sent is skipped
            entry.init(new TDOption().setPartnerCode("partner-1").setEnterpriseUrl(server.url("/collect")));
            // No verify token matches the package: init stops before its collection thread.
            assertTrue(CommonUtils.getTrace().toString().contains("INIT_FAILED"));
            assertTrue(entry.getFingerprint(app, false).length() > 4);

            // Behind the check: one collection round posts the probe payload to the set URL.
            CountDownLatch latch = new CountDownLatch(2);
            SettingsEntry.runCollect(entry, app, latch);
            assertTrue(latch.await(1, TimeUnit.SECONDS));
            // (a failed post is tried again 3 s later)
            for (int i = 0; i < 500 && server.bodies.isEmpty(); i++) Thread.sleep(10);
            assertEquals(1, server.bodies.size());
            JSONObject payload = new JSONObject(server.bodies.get(0));
            assertTrue(payload.has("build") && payload.has("storage"));
            assertTrue(server.queries.get(0).contains("partner-1"));
            // The same payload is not sent twice.
            assertEquals("", SettingsEntry.runHandlePayload(entry, server.bodies.get(0).getBytes("UTF-8")));
        }
    }

    @Test
    public void optionsFillTheConfigWithTheirFloorsAndMaskBits() {
        ContextHolder.setContext(app);
        OptionApplier.applyOption(new TDOption().setPartnerCode("p").setBlackBoxMaxSize(10)
                .setHttpTimeout(100).setMask(2 | 256).setDomain("https://d.example")
                .setEnterpriseUrl("https://e.example/x"));
        assertEquals("p", SdkConfig.partnerCode);
        assertEquals(5120, SdkConfig.blackBoxMaxSize);
        assertEquals(2000, SdkConfig.httpTimeout);
        assertTrue(SdkConfig.flagBit2 && SdkConfig.flagBit256);
        assertFalse(SdkConfig.flagBit8);
        assertEquals("https://e.example/x", cn.zenbedex.android.config.SettingsEntry.url);

        OptionApplier.applyOption(new TDOption().setDomain("https://d.example"));
        assertTrue(cn.zenbedex.android.config.SettingsEntry.url.startsWith("https://d.example"));
        assertNotEquals("https://d.example", cn.zenbedex.android.config.SettingsEntry.url);
    }

    @Test
    public void aPayloadCollectedOfflineIsSentOnceTheNetworkComesBack() throws Exception {
        try (LocalServer server = new LocalServer(200, "{}")) {
            ContextHolder.setContext(app);
            SettingsEntry entry = SettingsEntry.getInstance();
            ReflectionHelpers.setField(entry, "lastPayload", null);
            entry.init(new TDOption().setPartnerCode("partner-2").setEnterpriseUrl(server.url("/collect")));
            ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
            network.setDefaultNetworkActive(false);
            SettingsEntry.watcherStarted = false;
            SettingsEntry.runCollect(entry, app, new CountDownLatch(2));
            // Offline, collection registers the SDK's network watcher instead of posting.
            BroadcastReceiver watcher = null;
            for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
                if (w.broadcastReceiver instanceof Probe) watcher = w.broadcastReceiver;
            }
            Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
            watcher.onReceive(app, change);
            assertEquals(0, server.bodies.size());

            network.setDefaultNetworkActive(true);
            watcher.onReceive(app, change);
            for (int i = 0; i < 200 && server.bodies.isEmpty(); i++) Thread.sleep(10);
            assertEquals(1, server.bodies.size());
            assertTrue(server.queries.get(0).contains("partner-2"));
        }
    }
}
