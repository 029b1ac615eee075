package zenletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Cleaner;
import zenletra.sdk.ProviderCache;
import zenletra.sdk.StatsReporter;

@RunWith(RobolectricTestRunner.class)
public class CleanJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appStartGivesTheCleanSdkItsContext() {
        assertSame(context, AppEnv.getContext().getApplicationContext());
        assertTrue(AppEnv.isInitialized());
        assertEquals("1006", WxConstants.appId);
    }

    @Test
    public void classifierStartDropsACacheMadeByAnotherVersion() throws Exception {
        SQLiteDatabase db = new ClassifierDbHelper(context).getWritableDatabase();
        db.execSQL("INSERT INTO classifier (path, category, confidence) VALUES (?, ?, ?)",
                new Object[] {"/sdcard/DCIM/a.jpg", 3, 0.9});
        db.close();
        File confidence = new File(context.getFilesDir(), "confidence.dat");
        assertTrue(confidence.createNewFile());

        ClasimServiceImpl.getInstance(context);

        assertFalse(confidence.exists());
        db = new ClassifierDbHelper(context).getReadableDatabase();
        Cursor rows = db.rawQuery("SELECT COUNT(*) FROM classifier", null);
        rows.moveToFirst();
        assertEquals(0, rows.getInt(0));
        rows.close();
        db.close();
    }

    @Test
    public void theLocaleCodeNamesTheDevicesLanguage() {
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.ITALY);
            assertEquals("it_IT", zenletra.sdk.LocaleUtils.getLocaleLanguage());
            Locale.setDefault(new Locale("lt", "LT"));
            assertEquals("lt_lt", zenletra.sdk.LocaleUtils.getLocaleLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void commandBroadcastStartsTheCleanOnlyForThisPackage() {
        String action = context.getPackageName() + "/oews^rej^rdbdhvd^bro`eb`rt";
        Intent other = new Intent(action).putExtra("ghltes", "nqen").putExtra("qjg", "com.other.app");
        new CommandReceiver().onReceive(context, other);
        assertNull(WxCleanManager.getInstance().lastOptions);

        Intent own = new Intent(action).putExtra("rur", "k").putExtra("ghltes", "nqen")
                .putExtra("qjg", context.getPackageName());
        new CommandReceiver().onReceive(context, own);
        assertEquals(2, WxCleanManager.getInstance().lastOptions.size());
    }

    @Test
    public void nativeLibraryLoadFailsOverToTheApkAndReportsBothFailures() {
        assertFalse(NativeLibLoader2.loadLibrary(context, "wx.clean"));

        assertTrue(new File(context.getFilesDir(), "ext").isDirectory());
        SharedPreferences stats = StatsReporter.getPreferences(context);
        assertTrue(stats.contains("native_error_001_wx_clean"));
        assertEquals("ext fail", stats.getString("native_error_002_wx_clean", null));
    }

    @Test
    public void wechatScanRunsUpToTheNativeEngineAndIsCounted() {
        Cleaner cleaner = ProviderCache.getInstance(context, 0, "test");
        assertSame(cleaner, ProviderCache.getInstance(context, 0, "test"));
        cleaner.scanAsync(new ScanCallback() {
            public void onResult(List<com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo> list) {
                fail("the native engine is not here");
            }

            public void onProgress(int progress, long currSize, long currScanSize) {
            }

            public void onSizeUpdate(long longSize, long scanSize) {
            }

            public void onStart() {
            }
        }, new ScanOptions());
        ShadowLooper.idleMainLooper();

        assertEquals(1, StatsReporter.getPreferences(context).getInt("sdk_scan_wx", 0));
        try {
            ProviderCache.getInstance(context, 2, "test");
            fail("only WeChat (0) and QQ (1) are scanned");
        } catch (IllegalArgumentException expected) {
        }
        cleaner.destroy();
    }

    @Test
    public void presenterScanRunsTheRefusedAiScanAndReportsItsVideoSize() throws Exception {
        // a fresh scan manager: another test's screen may still hold the shared one
        ReflectionHelpers.setStaticField(WxCleanManager2.class, "sDefaultInstance", null);
        List<String> calls = new ArrayList<>();
        WxCleanController controller = new WxCleanController((ScanCallback2) Proxy.newProxyInstance(
                ScanCallback2.class.getClassLoader(), new Class<?>[] {ScanCallback2.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null), 0);

        controller.startScan(true);
        ShadowLooper.idleMainLooper();
        assertTrue(calls.contains("onCategoriesLoaded"));
        Thread.sleep(200);
        shadowOf(TaskRunner.backgroundHandler.getLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();

        assertEquals(WxCleanManager2.ScanState.STATE_SCANNING, controller.getScanner().scanState);
        assertNull(controller.getScanner().stats.category);
        assertEquals("0.0", StatsReporter.getPreferences(context).getString(
                zenletra.StatsReporter.Event.CLEAN_MASTER_WX_ENTER_COUNT.id + "_AI_VIDEO_MB", null));
        assertTrue(calls.contains("updateStats"));
    }
}
