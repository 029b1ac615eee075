package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.test.rommatch.util.RomMatchUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccessibilityMonitor;
import unnamed.FixConfig;
import unnamed.FixRunner;

/**
 * One permission's fix through FixRunner: the rule's page, the clicks of the accessibility
 * service, and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class FixAccessibilityServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        RomMatchUtils.init(app);
        ShadowSettings.setCanDrawOverlays(false);
    }

    @After
    public void tearDown() {
        AccessibilityMonitor.getInstance(app).attach(null);
    }

    private void fix(int permission) {
        FixConfig config = new FixConfig();
        config.setType(permission);
        FixRunner runner = new FixRunner(app, config);
        runner.setResultListener(results::add);
        runner.start();
    }

    @Test
    public void serviceClicksTheRuleAndGoesBack() {
        FixAccessibilityService service = Robolectric.setupService(FixAccessibilityService.class);
        service.onServiceConnected();
        fix(37);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.getAction());
        assertEquals("package:" + app.getPackageName(), page.getDataString());

        AccessibilityNodeInfo row = AccessibilityNodeInfo.obtain();
        row.setClickable(true);
        AccessibilityNodeInfo label = AccessibilityNodeInfo.obtain();
        label.setText("Allow display over other apps");
        shadowOf(row).addChild(label);
        shadowOf(service).setRootInActiveWindow(row);
        ShadowSettings.setCanDrawOverlays(true);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED));

        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(row).getPerformedActions());
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
        assertEquals(Collections.singletonList(2), results);
    }

    @Test
    public void withoutTheServiceThePageOpensForTheUser() {
        fix(37);

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(Collections.singletonList(1), results);
    }

    @Test
    public void grantedOrUnknownPermissionOpensNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        fix(37);
        fix(5);

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of(2, 1), results);
    }
}
