/*
 * Stand-in for the ad service's bidding-strategy request (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.ad.controller;

import com.xm.ark.adcore.ad.listener.AdConfigListener;

import java.util.Map;

public class BiddingRequest2 {
    private String appId;
    private String userId;
    private String sessionId;
    private String adSlot;
    private String placement;
    private int loadType;
    private Map<String, Double> ecpms;
    private AdConfigListener listener;

    public static BiddingRequest2 create() {
        return new BiddingRequest2();
    }

    public BiddingRequest2 withAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public BiddingRequest2 withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public BiddingRequest2 withSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public BiddingRequest2 withAdSlot(String adSlot) {
        this.adSlot = adSlot;
        return this;
    }

    public BiddingRequest2 withPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public BiddingRequest2 withLoadType(int loadType) {
        this.loadType = loadType;
        return this;
    }

    public BiddingRequest2 withEcpms(Map<String, Double> ecpms) {
        this.ecpms = ecpms;
        return this;
    }

    public BiddingRequest2 withListener(AdConfigListener listener) {
        this.listener = listener;
        return this;
    }

    public BiddingRequest2 build() {
        return this;
    }
}
