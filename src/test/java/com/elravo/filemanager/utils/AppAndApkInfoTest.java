package com.elravo.filemanager.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import com.elravo.filemanager.data.ApkFileInfo;
import com.elravo.filemanager.data.PackageSizeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The APK and app-size helpers behind the APK list and the app manager. */
@RunWith(RobolectricTestRunner.class)
public class AppAndApkInfoTest {

    @Test
    public void apkInfoNeedsAnExistingFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(ApkInfoUtils.getApkInfo(context, new File(Environment.getExternalStorageDirectory(), "none.apk").getPath()));

        File apk = new File(Environment.getExternalStorageDirectory(), "Download/app.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{0, 1});
        ApkFileInfo info = ApkInfoUtils.getApkInfo(context, apk.getPath());
        assertEquals(apk.getPath(), info.getPath());
        // Not a readable archive: no package inside.
        assertNull(info.getPackageName());
    }

    @Test
    public void appSizeFallsBackToTheApkWhenStorageStatsAreUnavailable() {
        Context context = RuntimeEnvironment.getApplication();
        PackageSizeInfo[] result = new PackageSizeInfo[1];
        boolean[] succeeded = new boolean[1];
        assertTrue(StorageSizeQuery.queryPackageSize(context, context.getPackageName(), (sizeInfo, ok) -> {
            result[0] = sizeInfo;
            succeeded[0] = ok;
        }));
        assertEquals(context.getPackageName(), result[0].packageName);
        assertEquals(0, result[0].cacheSize);
        assertTrue(succeeded[0]);
    }
}
