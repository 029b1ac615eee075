/*
 * Connects the device step counter sensor to StepUtils. init registers one listener, StepUtils
 * turns each reading into a Step holding today's total, and that Step is passed to the
 * StepListener. Callers share a single instance through getInstance, so they all use the same
 * sensor, the same StepUtils with its preference storage, and the current listener. init must run
 * before any readings arrive, and unregisterListener stops them. Day checks and total overrides
 * are passed straight to StepUtils.
 */
package com.obbevan.stepcounter.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.obbevan.stepcounter.bean.Step;

public class SensorStepUtils {

    private static final Object mObjLock = new Object();

    private static SensorStepUtils INSTANCE;

    private final StepUtils mStepUtils;
    private StepListener mStepListener;
    private final StepSensorEventListener mStepSensorEventListener = new StepSensorEventListener();

    private Sensor mStepCountSensor;

    private SensorStepUtils(Context context) {
        // 创建管理器
        mStepUtils = new StepUtils(context.getApplicationContext());
        // The sensor stays null when the service is missing or the device has no step counter, and
        // init then reports false.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获取步数传感器
            mStepCountSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        }
    }

    public static SensorStepUtils getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (mObjLock) {
                if (INSTANCE == null) {
                    INSTANCE = new SensorStepUtils(context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each call replaces the listener. It unregisters first, so a repeated init leaves only one
     * registration. onInit gets true only when a sensor was found and registerListener succeeded.
     */
    public void init(Context context, StepListener listener) {
        mStepListener = listener;
        boolean isRegisterListener = false;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 注册计步传感器监听
            sensorManager.unregisterListener(mStepSensorEventListener, mStepCountSensor);
            isRegisterListener = sensorManager.registerListener(mStepSensorEventListener, mStepCountSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (null != mStepListener) {
            mStepListener.onInit(null != mStepCountSensor && isRegisterListener);
        }
    }

    public boolean isTheSameDay(long timeMillis) {
        return mStepUtils.isTheSameDay(timeMillis);
    }

    public void saveStepNum(int stepNum) {
        mStepUtils.saveStepNum(stepNum);
    }

    public void unregisterListener(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (null != sensorManager) {
            sensorManager.unregisterListener(mStepSensorEventListener, mStepCountSensor);
        }
    }

    public interface StepListener {
        void onInit(boolean status);

        void onStepChange(Step step);
    }

    private class StepSensorEventListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                // TYPE_STEP_COUNTER reports the steps taken since the last reboot as a float. The
                // cast keeps the integer count, which StepUtils turns into today's total. Any
                // exception from a reading is caught and dropped here.
                if (null != mStepUtils && null != event && event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    Step step = mStepUtils.handleStepNum((int) event.values[0]);
                    step.setSensorTimestamp(event.timestamp);
                    if (null != mStepListener) {
                        mStepListener.onStepChange(step);
                    }
                }
            } catch (Exception ignored) { }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    }

}
