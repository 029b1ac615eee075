/*
 * Load task that takes part in no loader reuse or sharing. Its constructor builds a fixed report
 * string from the network state, position id, preload flag and product id. Each loaded source is
 * reported through reportLoad. When a cached loader already exists, the report builder is extended
 * and the cache is reported as well, before the base class handles the load.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.obraren.step_obraren.StringDecoder;

public class ReportingAdLoader extends Task {

    public ReportingAdLoader(BaseLoaderHost baseLoaderHost) {
        super(baseLoaderHost);
        String reportPrefix = StringDecoder.decode("");
        String reportCode;
        // The first network check that returns true picks the code. Only the 4G branch also
        // replaces the prefix, and the empty string is used when no check matches.
        if (NetworkUtils2.isNetworkAvailable()) {
            reportCode = StringDecoder.decode("");
        } else if (NetworkUtils2.isWifiConnected()) {
            reportCode = StringDecoder.decode("");
        } else if (NetworkUtils2.isMobileConnected()) {
            reportCode = StringDecoder.decode("");
        } else if (NetworkUtils2.isMobile4G()) {
            reportCode = StringDecoder.decode("");
            reportPrefix = StringDecoder.decode("");
        } else {
            reportCode = "";
        }
        reportParams = reportPrefix + StringDecoder.decode("") + adPositionId
                + StringDecoder.decode("") + baseLoaderHost.isPreload()
                + StringDecoder.decode("") + adProductId
                + StringDecoder.decode("") + reportCode + StringDecoder.decode("");

    }

    @Override
    protected boolean canUseLoader(AdLoader adLoader) {
        // Returning false keeps this task from picking up any existing loader.
        return false;
    }

    @Override
    protected void onSourceLoaded(AdLoader adLoader) {
        String reportParams = this.reportParams + StringDecoder.decode("");
        // With nothing cached only the load is reported. Otherwise the cache report is added to
        // the builder as well.
        if (cachedLoader == null) {
            reportLoad(loadRecord, adLoader);
        } else {
            reportBuilder.append(StringDecoder.decode(""));
            appendReport(adLoader, false);
            reportLoad(loadRecord, adLoader);
            reportCached(adLoader);
        }
        super.onSourceLoaded(adLoader);
    }

    @Override
    public boolean isAllowReuse() {
        return false;
    }

    @Override
    public void onAppShow(Activity activity, int adModuleId) {
    }

    @Override
    public void tryCacheLoader(AdLoader adLoader) {
        // Loaders that cannot be cached return early, so they never reach the base caching logic.
        if (!adLoader.isSupportCache()) {
            String reportParams = this.reportParams + adLoader + StringDecoder.decode("");
            return;
        }
        super.tryCacheLoader(adLoader);
    }
}
