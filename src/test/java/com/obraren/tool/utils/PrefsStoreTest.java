package com.obraren.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rn.io.utils.PrefUtils;
import com.rn.io.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void valuesComeBackUnderTheirKeyAndDefaultsOtherwise() {
        PrefsStore.putDouble("ecpm", 0.1 + 0.2);
        PrefsStore.put("size", 7L);
        PrefsStore.putValue("type", 901);

        assertEquals(0.1 + 0.2, PrefsStore.getDouble("ecpm"), 0d);
        assertEquals(7L, PrefsStore.getLong("size"));
        assertEquals(901, PrefsStore.getInt("type"));
        assertEquals(30L, PrefsStore.getLong("unset", 30L));
        assertEquals("", PrefsStore.getString("unset"));
    }

    @Test
    public void aStoredSwitchIsOnUntilPrefUtilsTurnsItOff() {
        assertTrue(StorageUtils.isEnabled("storage_ask"));
        PrefUtils.putBoolean("storage_ask", false);
        assertFalse(StorageUtils.isSupported("storage_ask"));
    }
}
