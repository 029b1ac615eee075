/*
 * Stand-in for the ad service's cache of loaded ads of a position (com.xm.ark ad SDK, not
 * available): it remembers the last loader handed to it.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public abstract class BaseCacheLoader {
    protected final BaseLoaderHost host;
    protected final PositionConfigBean adConfig;
    protected final String userId;
    protected final String cacheKey;
    protected final StringBuilder logBuilder = new StringBuilder();
    protected boolean cacheEnabled;
    protected boolean cacheReady;
    protected String logTag;
    protected AdLoader cachedLoader;

    protected BaseCacheLoader(BaseLoaderHost host, PositionConfigBean adConfig) {
        this.host = host;
        this.adConfig = adConfig;
        this.userId = host.getUserId();
        this.cacheKey = host.getHostKey();
    }

    protected boolean canCache(AdLoader adLoader) {
        return cacheEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public abstract void showInActivity(Activity activity, int code);

    protected void handleLoader(AdLoader adLoader) {
    }

    protected void recordCache(boolean ready, AdLoader adLoader) {
        cacheReady = ready;
        cachedLoader = adLoader;
    }

    protected void refreshCache(AdLoader adLoader, boolean ready) {
        cacheReady = ready;
    }

    protected void notifyCached(AdLoader adLoader) {
    }

    public void addCacheLoader(AdLoader adLoader) {
        if (canCache(adLoader)) {
            handleLoader(adLoader);
        }
    }
}
