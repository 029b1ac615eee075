/*
 * Holds a context and LocationManager and reports location status as an Integer from
 * ProbeUtils.getLocationStatus. invoke, the Probe entry point, delegates to getLocationStatus, so
 * both give the same result. The private constructor leaves create as the only way to build one.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * 地址相关配置信息
 */
final class LocationSensor implements Probe {

    private final LocationManager locationManager;

    private Context context;

    private LocationSensor(Context ctx,LocationManager locationManager) {
        this.context=ctx;
        this.locationManager = locationManager;
    }

    public static LocationSensor create(Context context,LocationManager locationManager) {
        return new LocationSensor(context,locationManager);
    }


    /**
     * 获取定位状态
     */
    public Integer getLocationStatus() {

        return ProbeUtils.getLocationStatus(context,locationManager);

    }


    @Override
    public Object invoke() throws Throwable {
        return getLocationStatus();
    }
}
