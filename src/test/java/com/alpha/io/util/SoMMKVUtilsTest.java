package com.alpha.io.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.ShadowMMKV;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = ShadowMMKV.class)
public class SoMMKVUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        SoMMKVUtils.get().init(context);
        SoMMKVUtils.get().setMigrate(false);
    }

    @Test
    public void dailyReportRunsOnlyWhenAskedAndNotAgainOnceDone() {
        EventReporter.report(false, 1, "channel", true);
        assertEquals(0, SoMMKVUtils.get().getLong(EventReporter.LAST_REPORT_KEY));
        long before = System.currentTimeMillis();
        EventReporter.report(true, 1, "channel", true);
        long reported = SoMMKVUtils.get().getLong(EventReporter.LAST_REPORT_KEY);
        assertTrue(reported >= before);
        SoMMKVUtils.get().putLong(EventReporter.LAST_REPORT_KEY, reported - 1);
        EventReporter.report(true, 1, "channel", true);
        assertEquals(reported - 1, SoMMKVUtils.get().getLong(EventReporter.LAST_REPORT_KEY));
    }

    @Test
    public void migrationMovesSharedPreferencesIntoTheStoreOfTheSameId() {
        SharedPreferences prefs = context.getSharedPreferences("legacy", Context.MODE_PRIVATE);
        prefs.edit().putString("name", "value").commit();
        SoMMKVUtils.get().setMigrate(true);
        assertEquals("value", SoMMKVUtils.get().getString("legacy", "name", ""));
        assertTrue(prefs.getAll().isEmpty());
    }
}
