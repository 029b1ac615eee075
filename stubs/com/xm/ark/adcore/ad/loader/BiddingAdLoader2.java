/*
 * Stand-in for the ad service's loader that takes its bidding strategy from the server (com.xm.ark
 * ad SDK, not available): it keeps the config it was given and how long the request took.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class BiddingAdLoader2 extends AdLoader {
    private long elapsed;
    private PositionConfigBean config;

    public BiddingAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                            IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, item, adListener, adWorkerParams, positionId);
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void applyConfig(PositionConfigBean config) {
        this.config = config;
    }

    public PositionConfigBean getConfig() {
        return config;
    }
}
