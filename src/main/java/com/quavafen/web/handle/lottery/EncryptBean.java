package com.quavafen.web.handle.lottery;

/** The report that the lottery ad page encrypts: the ad position, the ad source and the server time. */
public class EncryptBean {

    private String adId;
    private String sourceId;
    private Long timestamp;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
