package com.image.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.image.scanner.fragment.ScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result page of a measurement: the measured values, and "measure again" back to the camera. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    @Test
    public void showsTheMeasurementAndMeasuresAgain() {
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        ScanResultActivity.Launcher.startWithMeasure(camera, "2.86米", "0.88米", ScanFragment.distanceKey, "测量识别");
        Intent start = shadowOf(camera).getNextStartedActivity();
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, start).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_measure).getVisibility());
        assertEquals("2.86米", ((TextView) activity.findViewById(R.id.tv_measure_distance)).getText().toString());
        assertEquals("0.88米", ((TextView) activity.findViewById(R.id.tv_measure_height)).getText().toString());
        assertEquals("测量识别结果", ((TextView) activity.findViewById(R.id.tv_scan_type)).getText().toString());

        activity.findViewById(R.id.tv_result_confirm).performClick();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanCameraActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(ScanFragment.distanceKey, again.getStringExtra("scanType"));
        assertTrue(activity.isFinishing());
    }
}
