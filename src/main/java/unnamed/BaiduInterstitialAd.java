/*
 * Wraps the Baidu express interstitial ad as an ad source built on AbstractAdSource. loadAfterInit
 * creates the SDK ad for positionId and attaches a listener that turns SDK callbacks into
 * IAdListener events and load-failure stats. It then sets the request parameters and starts the
 * load. The loaded signal comes from onVideoDownloadSuccess, where bidding mode records the eCPM
 * price first. Failures record a stat and call loadNext. doShow and biddingECPMLoss both rely on
 * the expressAd field that loadAfterInit assigns, so before a load they fire an error or do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;

/**
 * 百度插屏广告源
 */
public class BaiduInterstitialAd extends AbstractAdSource {

    /**
     * Created anew by each loadAfterInit call; it stays null until the first load, which doShow
     * and biddingECPMLoss check for.
     */
    private ExpressInterstitialAd expressAd;

    public BaiduInterstitialAd(Context application,
                        AdSource sourceInfo, PositionConfigBean.PositionConfigItem configItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(application, sourceInfo,
                configItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected Object getAdInfo() throws Throwable {
        // Reads a field of a field of the SDK ad object by reflection; any reflection failure
        // propagates, since the method declares Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        super.biddingECPMLoss(loader);
        // A loss can be reported before loadAfterInit has created the ad, so the SDK is told only
        // when one exists.
        if (expressAd != null) {

            final String winnerAdSrc = getWinnerAdSource();
            final HashMap resultMap = getBiddingResultMap(loader);
            String logMsg = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winnerAdSrc + StringDecoder.decode("") + resultMap.toString();
            // Passes the winning source and the result map from getBiddingResultMap to the SDK's
            // loss report.
            expressAd.biddingFail(winnerAdSrc, resultMap);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        ExpressInterstitialAd ad = expressAd;
        // Shows only an ad the SDK reports as ready; a missing or unready ad becomes error -100
        // instead of a show call.
        if (ad != null && ad.isReady()) {
            expressAd.show(activity);
        } else {
            fireError(-100, StringDecoder.decode(""));
        }
    }

    @Override
    protected void loadAfterInit() {
        // Replaces any earlier ad, so the listener and parameters below always apply to this
        // instance.
        expressAd = new ExpressInterstitialAd(application, positionId);
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int i, String s) {
                StringDecoder.decode("");
                loadFailStat(i, s);
                // After recording the failure, control passes on through loadNext; onAdFailed
                // below does the same.
                loadNext();
            }

            @Override
            public void onAdFailed(int i, String s) {
                StringDecoder.decode("");
                loadFailStat(i, s);
                loadNext();
            }

            @Override
            public void onAdClick() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLoaded() {
                // No listener call here; the loaded event is sent from onVideoDownloadSuccess
                // instead.
                StringDecoder.decode("");
            }

            @Override
            public void onADExposed() {
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // An exposure failure is reported with the same -100 code doShow uses for an
                // unready ad.
                fireError(-100, StringDecoder.decode(""));

            }

            @Override
            public void onAdCacheSuccess() {
                StringDecoder.decode("");

            }

            @Override
            public void onAdCacheFailed() {
                StringDecoder.decode("");

            }

            @Override
            public void onLpClosed() {
                StringDecoder.decode("");
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                StringDecoder.decode("");

            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // In bidding mode the SDK's eCPM level is converted and stored before onAdLoaded
                // fires, so the price is already set when the listener reacts to the load.
                if (isBiddingMode()) {
                    double priceYF = convertEcpmPrice(expressAd.getECPMLevel());

                    setCurADSourceEcpmPrice(priceYF);
                }

                if (adListener != null) {
                    StringDecoder.decode("");
                    adListener.onAdLoaded();
                }
            }
        });

        // Parameters must be set before load() for the request to carry them.
        expressAd.setRequestParameters(buildRequestParameters().build());
        expressAd.load();
    }

}
