/*
 * Stand-in for the ad service's position config as its server sends it (com.xm.ark ad SDK, not
 * available): the ad sources of a position, each with its eCPM and whether it bids.
 */
package com.xm.ark.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {
    private List<PositionConfigItem> adConfig;

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public static class PositionConfigItem {
        private double ecpm;
        private boolean bidding;

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isBidding() {
            return bidding;
        }

        public void setBidding(boolean bidding) {
            this.bidding = bidding;
        }
    }
}
