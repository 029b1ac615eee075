package cn.zenbedex.android.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.android.LocalServer;
import cn.zenbedex.android.bugly.cache.CrashFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void aCrashIsWrittenToFileAndUploadedOnTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        try (LocalServer server = new LocalServer(200, "ok")) {
            Bugly.setCustomHost(server.url("/crash"));
            // The app key is the package name, so the key check passes.
            Bugly.initWithNative(app, app.getPackageName(), "channel", null);
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

            String dir = CrashFileStore.getCacheDirPath(app);
            List<File> files = CrashFileStore.listMatchingFiles(dir, app.getPackageName());
            assertEquals(1, files.size());
            assertTrue(CrashFileStore.readFileContent(files.get(0)).contains("boom"));

            ReportUploader.uploadAll(app, app.getPackageName());
            for (int i = 0; i < 100 && files.get(0).exists(); i++) {
                Thread.sleep(20);
            }
            assertEquals(1, server.bodies.size());
            assertTrue(server.bodies.get(0).contains("IllegalStateException"));
            assertTrue(!files.get(0).exists());
        }
    }
}
