/*
 * Stand-in for the ad service's config answer callback (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public interface AdConfigListener {
    void onConfigLoaded(PositionConfigBean body);
}
