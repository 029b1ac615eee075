/*
 * Stand-in for the ad service's ad report record (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.ad.statistics.bean;

public class StatisticsAdBean {
    private int targetAdWorkerHashCode;
    private String sessionId;
    private String adPosId;
    private long startRequestTime;
    private long finishRequestTime;
    private long s2sRequestPriceTime;
    private String stgType;
    private int configResultCode;
    private String configResultMessage;
    private String adError;
    private int loadMode;
    private int autoStrategyType;

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        this.s2sRequestPriceTime = s2sRequestPriceTime;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    public void setAdError(String adError) {
        this.adError = adError;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }
}
