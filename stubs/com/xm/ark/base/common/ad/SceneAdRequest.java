/*
 * Stand-in for the ad service's request (com.xm.ark ad SDK, not available): the ad position id.
 */
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }
}
