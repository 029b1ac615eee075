package cn.zenbedex.android.device.collect;

import android.content.Context;

/**
 * Remembers when the server last confirmed the device; read with getRefreshTime.
 */
public class FeatureManager {

    private static final FeatureManager INSTANCE = new FeatureManager();
    private volatile long refreshTime;

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public void refresh(Context context) {
        refreshTime = System.currentTimeMillis();
    }

    public long getRefreshTime() {
        return refreshTime;
    }
}
