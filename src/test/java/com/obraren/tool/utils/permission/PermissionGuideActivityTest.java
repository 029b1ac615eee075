package com.obraren.tool.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {

    @Test
    public void grantedPermissionsAnswerAtOnceOthersOpenTheOverlay() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> granted = new ArrayList<>();

        PermissionGuideActivity.request(host, "camera", (success, yes, no) -> granted.addAll(yes),
                Manifest.permission.CAMERA);
        assertEquals(List.of(Manifest.permission.CAMERA), granted);
        assertNull(shadowOf(host).getNextStartedActivity());

        PermissionGuideActivity.request(host, "storage", (success, yes, no) -> granted.clear(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(!granted.isEmpty());
    }
}
