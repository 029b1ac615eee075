package com.image.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.image.scanner.fragment.ScanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The result page: a photo's recognition (nothing is recognised here), and a measurement with "measure again". */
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

    @Test
    public void aTextScanShowsThePhotoAndTheNothingFoundPanel() throws Exception {
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(camera.getCacheDir(), "scan.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        ScanResultActivity.Launcher.startWithFile(camera, photo.getPath(), ScanFragment.textScanType, "文字识别");
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup().get();

        View nothingFound = activity.findViewById(R.id.cl_scan_no_content);
        for (int i = 0; i < 300 && nothingFound.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, nothingFound.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cl_scan_content).getVisibility());
        assertEquals("文字识别结果", ((TextView) activity.findViewById(R.id.tv_scan_type)).getText().toString());
        assertEquals("未扫到相关文字", ((TextView) activity.findViewById(R.id.tv_no_scan_title)).getText().toString());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_image)).getDrawable();
        assertEquals(40, shown.getBitmap().getWidth());
    }
}
