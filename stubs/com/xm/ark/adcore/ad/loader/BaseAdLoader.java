/*
 * Stand-in for the ad service's loader of a scene ad id (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public abstract class BaseAdLoader extends AdLoader {
    protected String targetAdId;
    protected String targetPositionId;
    protected String sceneAdId;

    protected BaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adConfig,
                           IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, adConfig, adListener, adWorkerParams, positionId);
        this.targetPositionId = positionId;
    }

    protected void onLoadAdFailed(String message) {
    }
}
