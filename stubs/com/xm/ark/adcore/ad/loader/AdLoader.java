/*
 * Stand-in for the ad service's ad-source loader (com.xm.ark ad SDK, not available): one ad
 * network's slot in a position's loader chain, with its eCPM, load mode flags and bidding state.
 * No network is reached, so nothing is ever loaded.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public abstract class AdLoader {
    protected final Context context;
    protected final AdSource adSource;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final IAdListener adListener;
    protected final AdWorkerParams adWorkerParams;
    protected final String positionId;
    protected StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();
    protected boolean loadSucceed;
    private AdLoader nextLoader;
    private Double ecpmPrice;
    private int loadMode;
    private boolean s2sPriceReceived;
    private boolean released;

    public AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.adWorkerParams = adWorkerParams;
        this.positionId = positionId;
    }

    public AdSource getSource() {
        return adSource;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public boolean isBiddingMode() {
        return positionConfigItem != null && positionConfigItem.isBidding();
    }

    public boolean isMultilevelMode() {
        return !isBiddingMode();
    }

    protected boolean isBiddingModeS2s() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isBiddingStatusS2sGetPriceSuccess() {
        return s2sPriceReceived;
    }

    public double getEcpmByProperty() {
        if (ecpmPrice != null) {
            return ecpmPrice;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getEcpm();
    }

    protected void setCurADSourceEcpmPrice(Double price) {
        ecpmPrice = price;
    }

    public int getLoadMode() {
        return loadMode;
    }

    protected void addLoadMode(int mode) {
        loadMode |= mode;
    }

    protected void removeLoadMode(int mode) {
        loadMode &= ~mode;
    }

    protected void biddingECPMWin(AdLoader winner) {
    }

    protected void biddingECPMLoss(AdLoader higher) {
    }

    protected void biddingS2SGetPriceSuccess() {
        s2sPriceReceived = true;
    }

    protected void loadAfterInit() {
    }

    protected void loadFailStat(String message) {
    }

    protected void startCountTime() {
    }

    protected void resetLoadAdTimeOutHandler() {
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
