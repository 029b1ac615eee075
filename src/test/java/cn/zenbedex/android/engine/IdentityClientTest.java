package cn.zenbedex.android.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.android.identity.LogSink;
import cn.zenbedex.android.identity.Probe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.ICheckableOaidService;

@RunWith(RobolectricTestRunner.class)
public class IdentityClientTest {

    @Test
    public void aBoundOaidServiceAnswersThroughTheSinkIntoTheReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ICheckableOaidService.Stub service = new ICheckableOaidService.Stub() {
            @Override public boolean isSupported() { return true; }
            @Override public String getOaid() { return "oaid-1"; }
            @Override public String getIdentityOaid() { return "vaid-1"; }
            @Override public String getAltOaid() { return "aaid-1"; }
        };
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("x", "y"), service);
        BlockingQueue<LogSink> ready = new ArrayBlockingQueue<>(1);
        Probe probe = new Probe(app, ready::add);
        probe.setExecutor(new ScheduledThreadPoolExecutor(1));
        ShadowLooper.idleMainLooper();
        LogSink sink = ready.poll(2, TimeUnit.SECONDS);
        assertEquals(probe, sink);
        assertTrue(sink.isEnabled());

        DeviceReport report = DeviceReport.fromSink(sink, 42L);
        assertEquals("oaid-1", report.first);
        assertEquals("vaid-1", report.second);
        assertEquals("aaid-1", report.third);
        assertTrue(report.hasAnyValue());
    }
}
