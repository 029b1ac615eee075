package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.WindowManager;

import cn.zenbedex.android.device.probe.source.Probe;

final class SensorWindowInvoker implements Probe {

    private final Context context;
    private final WindowManager windowManager;
    private final SensorManager sensorManager;

    private SensorWindowInvoker(Context context, SensorManager sensorManager, WindowManager windowManager) {
        this.context = context;
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }

    /**
     * The only way to construct; arguments follow the constructor's order of context, sensor
     * manager, window manager.
     */
    static SensorWindowInvoker create(Context context, SensorManager sensorManager, WindowManager windowManager) {
        return new SensorWindowInvoker(context, sensorManager, windowManager);
    }

    /**
     * Each call reuses the managers given at construction rather than looking them up again.
     */
    @Override
    public Object probe() {
        return ProbeUtils.collectSensor(context, sensorManager, windowManager);
    }
}
