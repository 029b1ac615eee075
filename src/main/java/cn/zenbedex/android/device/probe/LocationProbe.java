/*
 * Wraps a context and LocationManager captured at creation, so that invoke, the Probe entry point,
 * returns whatever ProbeUtils.queryLocation gives for them. The constructor is private, so
 * instances come only from the static create factory.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * <p>位置绝对信息探针</p>
 */
final class LocationProbe implements Probe {
  private final Context context;
  private final LocationManager locationManager;

  private LocationProbe(Context context, LocationManager locationManager) {
    this.context = context;
    this.locationManager = locationManager;
  }

  static LocationProbe create(Context context, LocationManager locationManager) {
    return new LocationProbe(context, locationManager);
  }

  @Override public Object invoke() {
    return ProbeUtils.queryLocation(context, locationManager);
  }
}
