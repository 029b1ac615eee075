package com.velratix.clean_wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dfz.zenletra.PermissionGuideHelper;
import com.velratix.clean_wx.activity.GuideOpenPermissionsActivity;
import com.velratix.clean_wx.activity.WxCleanActivity;
import com.velratix.clean_wx.activity.WxCleanMiniActivity;
import com.velratix.clean_wx.global.AppServiceImp;
import com.zp.z_file.common.ZFileManager;
import com.zp.z_file.content.ZFileConfiguration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testsupport.ArouterRoutes;
import unnamed.AppService;

@RunWith(RobolectricTestRunner.class)
public class CleanWxTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCleanScreensAndTheFileServiceAreRoutedFromTheirPaths() throws Exception {
        ArouterRoutes.register();
        Object[][] routes = {{"/clean_wx/WxCleanActivity", WxCleanActivity.class},
                {"/clean_wx/WxCleanMiniActivity", WxCleanMiniActivity.class},
                {"/clean_wx/GuideOpenPermissionsActivity", GuideOpenPermissionsActivity.class},
                {"/clean_wx/AppFileService", AppServiceImp.class}};
        for (Object[] route : routes) {
            Postcard postcard = ARouter.getInstance().build((String) route[0]);
            LogisticsCenter.completion(postcard);
            assertEquals(route[1], postcard.getDestination());
        }
        assertSame(ARouter.getInstance().build("/clean_wx/AppFileService").navigation(),
                ARouter.getInstance().navigation(AppService.class));
    }

    @Test
    public void guideOpensTheFolderPickerAndClosesOnceAFolderIsGranted() {
        // The guide's two permissions, its extras and the page it routes on to are hidden strings
        // (""): the user has granted both, and with source "" the guide routes nowhere and closes.
        shadowOf(app).grantPermissions("");
        Intent intent = new Intent(app, GuideOpenPermissionsActivity.class).putExtra("", "");
        GuideOpenPermissionsActivity guide =
                Robolectric.buildActivity(GuideOpenPermissionsActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.main_guide_view).getVisibility());

        guide.findViewById(R.id.permission_settings_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(273, picker.requestCode);

        shadowOf(guide).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.fallback_view).getVisibility());
        assertFalse(guide.isFinishing());
        assertFalse(PermissionGuideHelper.isPermissionGranted());

        guide.findViewById(R.id.app_settings_button).performClick();
        picker = shadowOf(guide).getNextStartedActivityForResult();
        Intent granted = new Intent().setData(Uri.parse("content://test.documents/tree/folder"));
        shadowOf(guide).receiveResult(picker.intent, Activity.RESULT_OK, granted);
        assertTrue(PermissionGuideHelper.isPermissionGranted());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void fileServiceSetsUpTheFileManagerOnItsFirstOpen() throws Exception {
        ArouterRoutes.register();
        ZFileManager.getInstance().setConfiguration(ZFileConfiguration.builder().build());
        Robolectric.buildActivity(Activity.class).setup();
        AppService service = ARouter.getInstance().navigation(AppService.class);

        service.openOnUiThread(new JSONObject().put("", "audio"), null);
        ShadowLooper.idleMainLooper();

        ZFileConfiguration config = ZFileManager.getInstance().getConfiguration();
        assertEquals(1, config.getSortType());
        assertEquals(4096, config.getMaxSize());
        assertEquals(3, config.getMaxLength());
        assertEquals(app.getPackageName(), config.getAuthority());
        // a type that no branch names opens nothing (every type name is a hidden string)
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
