/*
 * Stand-in for the ad service's bidding-strategy server (com.xm.ark ad SDK, not available): no
 * server answers, so a dispatched request gets no config and the caller's timeout takes over.
 */
package com.xm.ark.adcore.ad.controller;

public final class BiddingDispatcher {
    private static final BiddingDispatcher INSTANCE = new BiddingDispatcher();

    private BiddingDispatcher() {
    }

    public static BiddingDispatcher forKey(String key) {
        return INSTANCE;
    }

    public void dispatch(BiddingRequest2 request) {
    }
}
