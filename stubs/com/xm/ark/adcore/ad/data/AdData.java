/*
 * Stand-in for the ad service's loaded-ad record (com.xm.ark ad SDK, not available). The stand-in
 * never fills an ad, so no AdData is handed out.
 */
package com.xm.ark.adcore.ad.data;

public class AdData {
    private double ecpm;
    private String adId = "";
    private String sourceId = "";
    private String snowflakeId = "";

    public double getEcpm() {
        return ecpm;
    }

    public String getAdId() {
        return adId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSnowflakeId() {
        return snowflakeId;
    }
}
