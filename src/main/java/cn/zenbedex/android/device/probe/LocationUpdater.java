package cn.zenbedex.android.device.probe;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

class LocationUpdater implements Runnable {
    final LocationManager manager;
    final String provider;
    final LocationListener listener;

    LocationUpdater(LocationManager manager, String provider, LocationListener listener) {
        this.manager = manager;
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Prepare a looper only when this thread lacks one, because preparing twice throws.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        manager.requestLocationUpdates(provider, 3000, 0, listener, Looper.myLooper());
        // Blocks until the listener quits this thread's looper
        Looper.loop();
        // Runs only after the loop ends, so updates stop once the listener quits the looper.
        manager.removeUpdates(listener);
    }
}
