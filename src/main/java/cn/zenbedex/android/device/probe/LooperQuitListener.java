package cn.zenbedex.android.device.probe;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Quits the looper of the thread receiving the first location fix, which ends the loop that thread
 * is blocked in.
 */
class LooperQuitListener implements LocationListener {
    @Override
    public void onLocationChanged(Location location) {
        // Does nothing when the callback thread has no looper.
        if (Looper.myLooper() != null) {
            Looper.myLooper().quit();
        }
    }

    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        if (Looper.myLooper() != null) {
            Looper.myLooper().quit();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onFlushComplete(int requestCode) {
    }
}
