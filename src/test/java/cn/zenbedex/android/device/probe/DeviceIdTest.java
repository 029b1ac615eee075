package cn.zenbedex.android.device.probe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theIdSurvivesAndTheMajorityOfStoredCopiesWins() throws Exception {
        String first = ProbeUtils.generateDeviceId(app);
        assertNotNull(first);
        Thread.sleep(300); // the copies are saved on their own thread
        assertEquals(first, ProbeUtils.generateDeviceId(app));

        // With the prefs copy gone, the file copy still gives the same id.
        app.getSharedPreferences("zenbedex_settings", 0).edit().clear().commit();
        assertEquals(first, ProbeUtils.generateDeviceId(app));
    }

    @Test
    public void withNoStoredCopyANewIdIsMade() throws Exception {
        String a = ProbeUtils.generateDeviceId(app);
        Thread.sleep(300);
        app.getSharedPreferences("zenbedex_settings", 0).edit().clear().commit();
        for (java.io.File f : app.getFilesDir().listFiles()) {
            f.delete();
        }
        assertNotEquals(a, ProbeUtils.generateDeviceId(app));
    }

    @Test
    public void probesAnswerThroughTheCollector() {
        java.util.Map<String, Object> all = DeviceCollector.collectFromContext(app);
        assertEquals(app.getPackageName(), ((java.util.Map) all.get("context")).get("package"));
        assertNotNull(all.get("build"));
        assertNotNull(all.get("storage"));
    }
}
