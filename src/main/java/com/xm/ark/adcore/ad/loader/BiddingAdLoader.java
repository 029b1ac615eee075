/*
 * Abstract base for ad loaders that bid server-to-server: a subclass calls startPriceWait, which
 * starts the timer and then asks the subclass for a price through loadBidPrice. The subclass hands
 * the result to onS2sPriceReceived. That method stores the token, price and win/loss URLs, sets
 * the source eCPM and signals price success. Once the base class settles the auction,
 * biddingECPMWin or biddingECPMLoss runs only in bidding mode. Each swaps load mode flags 4 and 8,
 * remembers the other loader, works out a price in cents, calls the subclass hook, and sends a
 * JsonReporter result when the matching URL is non-empty.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.ApiConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.obraren.step_obraren.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.JsonReporter;

/**
 * 竞价抽象类
 *
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Win price in cents from computeWinPrice, set on each win.
     */
    protected int winEcpm;

    @Deprecated
    protected boolean isWon;
    /**
     * Loss price in cents, taken from the higher loader's eCPM via convertToCents.
     */
    protected int priceCents;
    protected AdLoader higherLoader;
    protected AdLoader winnerLoader;

    protected String s2sToken;
    protected Double s2sPrice;
    protected String winUrl;
    protected String lossUrl;

    public BiddingAdLoader(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem sourceConfigItem,
            IAdListener adListener,
            AdWorkerParams adWorkerParams,
            String requestId
    ) {
        super(context, adSource, sourceConfigItem, adListener, adWorkerParams, requestId);
    }


    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // S2S请求竞价
        if (isBiddingMode()) {
            // The flags are swapped as a pair, so a loader that first won and later lost ends with
            // flag 8 set and flag 4 cleared.
            isWon = false;
            addLoadMode(8);
            removeLoadMode(4);
            higherLoader = adLoader;
            priceCents = convertToCents(adLoader.getEcpmByProperty());
            String lossTip = StringDecoder.decode("") + higherLoader.getEcpmByProperty()
                    + StringDecoder.decode("") + priceCents + StringDecoder.decode("");
            String sourceStr = StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + priceCents + StringDecoder.decode("");
            onBiddingLoss();
            String reasonStr = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("")
                    + positionId + StringDecoder.decode("") + priceCents;
            if (!ApiConfig.getInstance().isLossStatDisabled()) {
                loadFailStat(StringDecoder.decode(""));
            }

            if (!TextUtils.isEmpty(lossUrl)) {
                JsonReporter.reportBiddingResult(mStatisticsAdBean, false, priceCents);
            }
        }

    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        // S2S请求竞价
        if (isBiddingMode()) {
            isWon = true;
            addLoadMode(4);
            removeLoadMode(8);
            winnerLoader = adLoader;
            // winnerLoader must be assigned first, because computeWinPrice reads it.
            winEcpm = computeWinPrice();
            String winTips = StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + winEcpm + StringDecoder.decode("");
            onBiddingWin();
            String reasonStr = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("")
                    + positionId + StringDecoder.decode("") + winEcpm;
            if (!TextUtils.isEmpty(winUrl)) {
                JsonReporter.reportBiddingResult(mStatisticsAdBean, true, winEcpm);
            }
        }

    }


    /**
     * 转换为分
     *
     * @param ecpm 待转换ecpm
     * @return 返回转换ecpm
     */
    protected int convertToCents(double ecpm) {
        BigDecimal factor = ApiConfig.getInstance().getLossPriceOffset();
        // Adds the configured offset before scaling and truncates toward zero: an eCPM of 12.345
        // with offset 0.5 gives 12.845 × 100 = 1284.5, returned as 1284.
        return BigDecimal.valueOf(ecpm)
                .add(factor)
                .multiply(BigDecimal.valueOf(100L))
                .setScale(0, RoundingMode.DOWN).intValue();
    }

    /**
     *
     * @param s2sToken   token
     * @param s2sPrice   价格
     * @param winBidUrl  成功上报链接
     * @param lossBidUrl 失败上报链接
     */
    protected void onS2sPriceReceived(String s2sToken, Double s2sPrice, String winBidUrl, String lossBidUrl) {
        this.s2sToken = s2sToken;
        this.s2sPrice = s2sPrice;
        this.winUrl = winBidUrl;
        this.lossUrl = lossBidUrl;
        setCurADSourceEcpmPrice(s2sPrice);
        // The load timeout is restarted once a price arrives, so the load that follows gets a full
        // window.
        resetLoadAdTimeOutHandler();
        mStatisticsAdBean.setS2sRequestPriceTime(SystemClock.uptimeMillis());
        String s2STip = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("")
                + positionId + StringDecoder.decode("") + s2sPrice;
        biddingS2SGetPriceSuccess();
    }


    protected void startPriceWait() {
        String priceTip = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("")
                + positionId + StringDecoder.decode("");
        startCountTime();
        loadBidPrice();
    }

    protected abstract void loadBidPrice();

    protected int computeWinPrice() {
        BigDecimal factor = ApiConfig.getInstance().getWinPriceOffset();
        // A whole number from 1 to 5, so the own-price bound sits 0.01 to 0.05 below this loader's
        // eCPM.
        double mubiao = Math.floor(Math.random() * 5 + 1);
        double finalEcpm = winnerLoader == null ? getEcpmByProperty() : winnerLoader.getEcpmByProperty();
        // Example: own eCPM 10.00, winner eCPM 8.00, offset 0.5 and a draw of 3 give min(9.97,
        // 8.5) = 8.5, so 850 cents. If no winner loader is set, the loader's own eCPM is used.
        double winPrice = Math.min(getEcpmByProperty() - mubiao * 0.01, finalEcpm + factor.doubleValue());
        // intValue truncates, and any negative result is clamped to 0.
        return Math.max(0, BigDecimal.valueOf(winPrice).multiply(BigDecimal.valueOf(100L)).intValue());
    }


    @Override
    protected boolean isBiddingModeS2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    protected abstract void onBiddingWin();

    /**
     * 竞价失败，子类需要重写
     *
     */
    protected abstract void onBiddingLoss();

}
