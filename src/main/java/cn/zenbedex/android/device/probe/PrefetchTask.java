package cn.zenbedex.android.device.probe;

import android.content.Context;

/**
 * Runs the cache's prefetch and store steps for a context, ignoring any failure.
 */
class PrefetchTask implements Runnable {

    final DeviceIdCache cache;
    final Context context;

    PrefetchTask(DeviceIdCache deviceIdCache,
                 Context context) {
        this.cache = deviceIdCache;
        this.context = context;
    }

	@Override
    public void run() {
        // Store runs only after prefetch returns normally; an exception from either step is
        // swallowed, so run never throws.
        try {
            DeviceIdCache.writeSetting(context, cache.deviceId);
            DeviceIdCache.writeFile(context, cache.deviceId);
        } catch (Exception ignored) {
        }
    }
}
