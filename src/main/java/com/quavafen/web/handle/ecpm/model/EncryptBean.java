package com.quavafen.web.handle.ecpm.model;

/** The eCPM report that an eCPM page encrypts: the ad position, the ad source, the eCPM and the server time. */
public class EncryptBean {

    private String adId;
    private String sourceId;
    private double ecpm;
    private boolean ecpmSuccess;
    private Long timestamp;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmSuccess(boolean ecpmSuccess) {
        this.ecpmSuccess = ecpmSuccess;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
