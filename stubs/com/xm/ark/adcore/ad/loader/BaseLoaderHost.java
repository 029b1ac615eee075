/*
 * Stand-in for the ad service's host of a position's loaders (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.ad.loader;

public interface BaseLoaderHost {
    String getHostKey();

    boolean isPreload();

    String getAdPositionId();

    String getAdProductId();

    String getUserId();
}
