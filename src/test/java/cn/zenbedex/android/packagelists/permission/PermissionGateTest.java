package cn.zenbedex.android.packagelists.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {

    @Test
    public void theGateIsOpenWithoutTheOwnerAndAPermissionMustBeGranted() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PermissionChecker.checkAccess(app));
        assertFalse(PermissionChecker.isGranted(app, Manifest.permission.READ_PHONE_STATE));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(PermissionChecker.isGranted(app, Manifest.permission.READ_PHONE_STATE));
    }
}
