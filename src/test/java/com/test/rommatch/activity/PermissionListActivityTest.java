package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.IntentExtras;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.fragment.PermissionProcessFragment;
import com.test.rommatch.util.RomMatchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PermissionListActivityTest {

    @Before
    public void setUp() {
        RomMatchUtils.init(RuntimeEnvironment.getApplication());
    }

    private static Fragment shown(PermissionListActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void listsTheRomsPermissionsAndBackReturnsNotOpened() {
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_permission_list);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(IntentExtras.KEY_RESULT, true));
    }

    @Test
    public void aRecreatedPageHoldsItsThreeFragmentsOnce() {
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().recreate().get();

        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(activity) instanceof PermissionListFragment);
    }

    @Test
    public void oneKeyOpenShowsProgressThenTheListAgain() {
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().get();

        activity.findViewById(R.id.tv_repair).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(activity) instanceof PermissionProcessFragment);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown(activity) instanceof PermissionListFragment);
    }

    @Test
    public void givenPermissionsAlreadyOpenReturnOpened() {
        ShadowSettings.setCanDrawOverlays(true);
        ArrayList<AutoPermission> permissions = new ArrayList<>(Collections.singletonList(
                new AutoPermission(37, "Floating window", 0, AutoPermission.STATE_PENDING)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionListActivity.class)
                .putParcelableArrayListExtra("", permissions);
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_repair).performClick();

        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(IntentExtras.KEY_RESULT, false));
    }
}
