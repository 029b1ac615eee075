package com.image.scanner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.image.scanner.R;
import com.image.scanner.ScanCameraActivity;
import com.image.scanner.dialog.ScanPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The scanner home: a card starts the camera once the camera may be used, else explains why it is needed. */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {

    @Test
    public void cardsAskForTheCameraThenOpenIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScanFragment fragment = new ScanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = fragment.requireView().findViewById(R.id.rv_scan_items);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 1080, 4000);

        // The code card is still being made: it neither asks nor opens anything.
        cards.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScanPermissionDialog);

        // The dialog's button asks the system, until two requests were refused (then: the app's settings).
        SPUtils.getInstance().put(ScanFragment.scanPermissionTryCountKey, 0);
        fragment.onOpenPermission();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        SPUtils.getInstance().put(ScanFragment.scanPermissionTryCountKey, 2);
        fragment.onOpenPermission();
        assertSame(asked, shadowOf(host).getLastRequestedPermission());

        // The system's answer reaches the fragment, which opens the card that was tapped.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] granted = new int[asked.requestedPermissions.length];
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(ScanFragment.textScanType, shadowOf(host).getNextStartedActivity().getStringExtra("scanType"));
        cards.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(ScanFragment.carScanType, camera.getStringExtra("scanType"));
    }
}
