package com.fenberen.ringshow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberen.ringshow.accessibilitysuper.guide.TipsTransparentActivity;
import com.fenberen.ringshow.accessibilitysuper.ui.SdkConfig;
import com.test.rommatch.R;
import com.test.rommatch.util.RomMatchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ManualFixActivityTest {

    @Before
    public void setUp() {
        RomMatchUtils.init(RuntimeEnvironment.getApplication());
    }

    private static ActivityController<ManualFixActivity> open(int fixType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualFixActivity.class)
                .putExtra("fix_type", fixType).putExtra("sceneId", 37);
        return Robolectric.buildActivity(ManualFixActivity.class, intent).setup();
    }

    @Test
    public void repairOpensThePermissionPageAndReturningEndsTheScreen() {
        ActivityController<ManualFixActivity> controller = open(1);
        ManualFixActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_permission_list);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_repair).performClick();

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.close_imageview).getVisibility());
        controller.pause().stop().restart();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accessibilityModeAsksForTheServiceFirst() {
        ManualFixActivity activity = open(0).get();

        activity.findViewById(R.id.tv_repair).performClick();

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(TipsTransparentActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, app.getNextStartedActivity().getAction());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.getNextStartedActivity().getAction());
    }

    @Test
    public void finishedRepairIsNotShownAgain() {
        SdkConfig.getInstance(RuntimeEnvironment.getApplication()).setStatus(3);

        assertTrue(open(1).get().isFinishing());
    }
}
