package com.xm.ark.statistics.support;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * A page that follows the ad path it was entered by.
 */
public interface AdPathUpdatable {
    void updateAdPath(SceneAdPath adPath, boolean isForeground);
}
