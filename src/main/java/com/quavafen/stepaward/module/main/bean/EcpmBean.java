package com.quavafen.stepaward.module.main.bean;

import androidx.annotation.Keep;

/** The eCPM report of one shown ad, sent to the app's server as JSON. */
@Keep
public class EcpmBean {
    private String adId;
    private String sourceId;
    private String snowflakeId;
    private String ecpm;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSnowflakeId(String snowflakeId) {
        this.snowflakeId = snowflakeId;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }
}
