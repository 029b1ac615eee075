/*
 * Stand-in for the ad service's ad network record (com.xm.ark ad SDK, not available): its type name.
 */
package com.xm.ark.adcore.ad.source;

public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
