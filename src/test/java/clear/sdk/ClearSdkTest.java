package clear.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearer;
import com.qihoo.cleandroid.sdk.i.aiclear.O0000O00;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppSizeInfo;
import unnamed.ClearSdkGate;

@RunWith(RobolectricTestRunner.class)
public class ClearSdkTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theLicenceCheckRefusesTheAppAndEveryServiceStaysBehindIt() {
        try {
            ClearSdkGate.getAuth(context);
            fail("authorized without a licence");
        } catch (SecurityException expected) {
            assertTrue(expected.getMessage().startsWith("clear_sdk authorization code error"));
        }
        assertNull(ClearSdkGate.getService(context));
        AiClearer cleaner = ClearSdkGate.getCleanerService(context);
        assertTrue(cleaner instanceof i$5);
        assertNull(cleaner.o0ooO0oO(new int[] {1}));
        try {
            SdkConfig2.getInstance().createService(AiClearer.class);
            fail("a service without a user");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void aiClearScanStartsAndEndsWithNothingFoundBehindTheUnauthorizedSdk() {
        List<Throwable> errors = new ArrayList<>();
        SdkConfig2.listener = (op, key, error, cause) -> errors.add(cause);
        List<String> events = new ArrayList<>();
        AiClearServiceImpl service = new AiClearServiceImpl(context);
        service.O0000O00(1000L, new O0000O00() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void o0ooO0oO(int state, List<AiClearCategory> result) {
                events.add("result " + result.size());
            }
        });

        assertTrue(service.o0ooO0oO(new int[] {1}).isEmpty());
        assertEquals(List.of("start", "result 0"), events);
        assertTrue(errors.isEmpty());
        SdkConfig2.listener = null;
    }

    @Test
    public void appSizeWithoutUsageAccessIsEmpty() {
        AppSizeInfo info = new AppSizeProvider(context).getAppSize(context.getPackageName());
        assertNull(info.packageName);
        assertEquals(0L, info.appSize + info.dataSize + info.cacheSize);
    }

    @Test
    public void recordLinesAreWrittenReadRenamedAndDeletedThroughTheSdkFiles() {
        String path = new UriFile(context.getFilesDir(), "records").getAbsolutePath();
        FileUtils2.writeLines(path, Arrays.asList("d41d8cd9|clip.mp4", "9e107d9d|talk.mp4"));
        assertEquals(Arrays.asList("d41d8cd9|clip.mp4", "9e107d9d|talk.mp4"), FileUtils2.readLines(path));

        assertTrue(DocumentFileOps.renameFile(context, new UriFile(path), "records.old"));
        UriFile moved = new UriFile(context.getFilesDir(), "records.old");
        assertTrue(moved.exists());
        assertFalse(new UriFile(path).exists());
        assertTrue(moved.delete());
        assertFalse(moved.exists());
    }

    @Test
    public void aReportEntryReadsBackAsWritten() {
        ConfigEntry entry = new ConfigEntry();
        entry.keyName = "d41d8cd9";
        entry.keyValue = "clip.mp4";
        entry.startTime = 1700000000L;
        entry.endTime = 5242880L;
        entry.referrer = "mp4";
        byte[] bytes = StreamUtil.readBytes(entry);

        ConfigEntry read = new ConfigEntry();
        assertTrue(StreamUtil.readBuffer(read, bytes, 0, bytes.length));
        assertEquals("d41d8cd9", read.keyName);
        assertEquals("clip.mp4", read.keyValue);
        assertEquals(1700000000L, read.startTime);
        assertEquals(5242880L, read.endTime);
        assertEquals("mp4", read.referrer);
        assertEquals("", read.hostName);
    }
}
