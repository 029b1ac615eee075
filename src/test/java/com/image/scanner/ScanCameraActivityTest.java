package com.image.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.image.scanner.adapter.ScanTypeAdapter;
import com.image.scanner.fragment.ScanFragment;
import com.image.scanner.vm.ScanCameraVM;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import unnamed.AppPrefs;

/** Measuring: distance from the phone's pitch, then the height of the target's top, then the result page. */
@RunWith(RobolectricTestRunner.class)
public class ScanCameraActivityTest {

    private static void tilt(ScanCameraActivity activity, float pitch) throws InterruptedException {
        // The shown value follows the sensor at most every 300 ms (wall clock).
        Thread.sleep(310);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
                .setValues(new float[]{0f, pitch, 0f})
                .build();
        activity.onSensorChanged(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The start of the result page, past the permission request that the page also started. */
    private static Intent resultStart(ScanCameraActivity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(ScanResultActivity.class.getName())) return next;
        }
        return null;
    }

    private static String text(ScanCameraActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void sceneModeBackOn() {
        AppPrefs.setSceneEnabled(true);
    }

    @Test
    public void withItsPermissionsGrantedThePageOpensTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent start = new Intent().putExtra("scanType", ScanFragment.textScanType);
        ScanCameraActivity activity = Robolectric.buildActivity(ScanCameraActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sceneModeOffersNeitherCountNorMeasure() {
        Intent start = new Intent().putExtra("scanType", ScanFragment.distanceKey);
        ScanCameraActivity activity = Robolectric.buildActivity(ScanCameraActivity.class, start).setup().get();
        RecyclerView types = activity.findViewById(R.id.rv_type_list);
        assertEquals(Arrays.asList("文字", "车型", "果蔬", "植物", "动物"), ((ScanTypeAdapter) types.getAdapter()).getData());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_measure_tools).getVisibility());
    }

    @Test
    public void aPhotoIsCompressedCroppedAndSentToTheResultPage() throws Exception {
        Intent start = new Intent().putExtra("scanType", ScanFragment.textScanType);
        ScanCameraActivity activity = Robolectric.buildActivity(ScanCameraActivity.class, start).setup().get();
        // What the camera hands over: a photo in the cache folder.
        File photo = new File(activity.getCacheDir(), "tempName.jpg");
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) for (int x = 0; x < 1600; x++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "jpg", photo);

        new ViewModelProvider(activity).get(ScanCameraVM.class).compressFileAsync(photo);
        View crop = activity.findViewById(R.id.fl_crop_layout);
        for (int i = 0; i < 500 && crop.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.fl_camera_layout).getVisibility());

        activity.findViewById(R.id.iv_crop_confirm).performClick();
        Intent result = null;
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            result = resultStart(activity);
        }
        assertTrue(new File(result.getStringExtra("filePath")).isFile());
        assertEquals("文字识别", result.getStringExtra("scanTypeText"));
    }

    @Test
    public void measuresDistanceThenHeightAndOpensTheResult() throws Exception {
        AppPrefs.setSceneEnabled(false);
        Intent start = new Intent().putExtra("scanType", ScanFragment.distanceKey);
        ScanCameraActivity activity = Robolectric.buildActivity(ScanCameraActivity.class, start).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_measure_tools).getVisibility());
        assertEquals("身高:170", text(activity, R.id.tv_edit_measure_height));

        // Eye level 165 cm, 60° below the horizon: 165 / tan 30° = 285.8 cm.
        tilt(activity, -60f);
        assertEquals("2.86米", text(activity, R.id.tv_measured_distance));
        activity.findViewById(R.id.iv_measure_confirm).performClick();
        assertEquals("目标顶部", text(activity, R.id.tv_step));

        // Top 75° below the horizon: 165 - 285.8 / tan 75° = 88.4 cm.
        tilt(activity, -75f);
        assertEquals("0.88米", text(activity, R.id.tv_measured_height));
        activity.findViewById(R.id.iv_measure_confirm).performClick();

        Intent result = resultStart(activity);
        assertEquals("2.86米", result.getStringExtra("measureDistance"));
        assertEquals("0.88米", result.getStringExtra("measureHeight"));
        assertEquals("测量识别", result.getStringExtra("scanTypeText"));
        assertTrue(activity.isFinishing());
    }
}
