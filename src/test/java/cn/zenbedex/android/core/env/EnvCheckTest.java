package cn.zenbedex.android.core.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void environmentAndEmulatorChecksAnswer() throws Exception {
        assertTrue(new JSONArray(EnvCollector.getInstance().getEnvInfo(app)).length() > 0);
        assertFalse(EmulatorCheck.isEmulator(null, "any"));
        assertFalse(SuspiciousAppChecker.isSuspicious(app.getPackageManager()));
    }

    @Test
    public void nativeGateCallsOnlyForListedNames() {
        assertEquals("v", EnvHelper.invokeKeys1(EnvHelper.KEYS_1[0], () -> "v"));
        assertNull(EnvHelper.invokeKeys1("not-listed", () -> "v"));
        assertTrue(EnvHelper.put("k", "v2"));
        assertEquals("v2", EnvHelper.getHelperValue("k"));
        EnvHelper.reset();
        assertNull(EnvHelper.getHelperValue("k"));
    }
}
