package cn.zenbedex.android.device.collect;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the latest reading of each sensor type during a collection.
 */
public class SensorListener implements SensorEventListener {

    private static final Map<Integer, String> readings = new LinkedHashMap<>();

    public static synchronized void reset() {
        readings.clear();
    }

    public static synchronized Map<Integer, String> snapshot() {
        return new LinkedHashMap<>(readings);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (SensorListener.class) {
            readings.put(event.sensor.getType(), Arrays.toString(event.values));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
