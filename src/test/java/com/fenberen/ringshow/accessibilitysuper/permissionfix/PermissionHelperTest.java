package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.fenberen.ringshow.accessibilitysuper.util.SettingsHelper;
import com.test.rommatch.util.RomMatchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RomMatchUtils.init(app);
    }

    @Test
    public void statesFollowThePlatform() {
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(PermissionHelper.STATE_DENIED, PermissionHelper.getPermissionState(app, 37, 0));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(PermissionHelper.isOverlayGranted(app));

        assertEquals(PermissionHelper.STATE_DENIED, PermissionHelper.getPermissionState(app, 29, 0));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PermissionHelper.STATE_GRANTED, PermissionHelper.getPermissionState(app, 29, 0));

        assertEquals(7, PermissionHelper.getPermissionState(app, 999, 7));
        assertTrue(PermissionHelper.isAutoStartGranted(app));
    }

    @Test
    public void huaweiAutoStartCountsOnlyOnceMarked() {
        ShadowBuild.setManufacturer("HUAWEI");
        RomMatchUtils.init(app);
        assertFalse(PermissionHelper.isAutoStartGranted(app));

        SettingsHelper.getInstance(app).putBoolean("cm_permission_auto_start", true);

        assertTrue(PermissionHelper.isAutoStartGranted(app));
    }

    @Test
    public void onlyTheKitsOwnAccessibilityServiceCounts() {
        assertFalse(PermissionHelper.isAccessibilityEnabled(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other/.Service");
        assertFalse(PermissionHelper.isAccessibilityEnabled(app));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other/.Service:" + app.getPackageName() + "/" + FixAccessibilityService.class.getName());

        assertTrue(PermissionHelper.isAccessibilityEnabled(app));
    }
}
