/*
 * Stand-in for the ad service's load task of a position (com.xm.ark ad SDK, not available): it
 * keeps the loader it was handed and a report of the load.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

public abstract class Task {
    protected final BaseLoaderHost baseLoaderHost;
    protected final String adPositionId;
    protected final String adProductId;
    protected final StringBuilder reportBuilder = new StringBuilder();
    protected String reportParams;
    protected boolean loadRecord;
    protected AdLoader cachedLoader;

    protected Task(BaseLoaderHost baseLoaderHost) {
        this.baseLoaderHost = baseLoaderHost;
        this.adPositionId = baseLoaderHost.getAdPositionId();
        this.adProductId = baseLoaderHost.getAdProductId();
    }

    protected boolean canUseLoader(AdLoader adLoader) {
        return true;
    }

    protected void onSourceLoaded(AdLoader adLoader) {
    }

    protected void reportLoad(boolean record, AdLoader adLoader) {
        loadRecord = record;
        cachedLoader = adLoader;
    }

    protected void appendReport(AdLoader adLoader, boolean record) {
        reportBuilder.append(adLoader);
    }

    protected void reportCached(AdLoader adLoader) {
    }

    public abstract boolean isAllowReuse();

    public abstract void onAppShow(Activity activity, int adModuleId);

    public void tryCacheLoader(AdLoader adLoader) {
        if (canUseLoader(adLoader)) {
            onSourceLoaded(adLoader);
        }
    }
}
