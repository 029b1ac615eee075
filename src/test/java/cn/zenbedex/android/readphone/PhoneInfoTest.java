package cn.zenbedex.android.readphone;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoTest {

    @Test
    public void theSimReaderReportsTheCarrierValues() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(tm).setNetworkCountryIso("zz");
        Shadows.shadowOf(tm).setNetworkOperatorName("Carrier Z");
        PhoneInfo.clearCache();
        Map info = PhoneInfo.collectAll(app, new HashMap(), tm);
        String text = String.valueOf(info);
        assertTrue(text, text.contains("zz"));
    }
}
