/*
 * Stand-in for the ad service's server-side price settings (com.xm.ark ad SDK, not available):
 * no settings are served, so the win and loss price offsets are zero and loss stats are on.
 */
package com.xm.ark.adcore.ad.loader.config;

import java.math.BigDecimal;

public final class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    private ApiConfig() {
    }

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLossStatDisabled() {
        return false;
    }

    public BigDecimal getWinPriceOffset() {
        return BigDecimal.ZERO;
    }

    public BigDecimal getLossPriceOffset() {
        return BigDecimal.ZERO;
    }
}
