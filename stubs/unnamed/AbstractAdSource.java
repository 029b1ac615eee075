/*
 * Stand-in for the ad service's base of one ad network's loader (com.xm.ark ad SDK, not
 * available; the callers' package): it hands a failed load to the next loader of the chain and,
 * at the end of the chain, reports that no ad was filled; a show without an ad reports
 * onAdShowFailed. Bidding results name the winner's network and eCPM.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public abstract class AbstractAdSource extends AdLoader {
    protected final Context application;
    private AdLoader winner;

    public AbstractAdSource(Context application, AdSource source, PositionConfigBean.PositionConfigItem configItem,
                            IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(application, source, configItem, adListener, adWorkerParams, positionId);
        this.application = application;
    }

    protected abstract AdSourceType getAdSourceType();

    protected abstract Object getAdInfo() throws Throwable;

    protected abstract void doShow(Activity activity);

    @Override
    protected void biddingECPMLoss(AdLoader higher) {
        winner = higher;
    }

    protected String getWinnerAdSource() {
        return winner == null || winner.getSource() == null ? "" : winner.getSource().getSourceType();
    }

    protected HashMap<String, Object> getBiddingResultMap(AdLoader higher) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("ecpm", higher == null ? 0 : higher.getEcpmByProperty());
        return result;
    }

    protected double convertEcpmPrice(String ecpm) {
        try {
            return Double.parseDouble(ecpm);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    protected RequestParameters.Builder buildRequestParameters() {
        return new RequestParameters.Builder();
    }

    protected void loadFailStat(int code, String message) {
        loadFailStat(code + "-" + message);
    }

    protected void loadNext() {
        AdLoader next = getNextLoader();
        if (next instanceof AbstractAdSource) {
            ((AbstractAdSource) next).loadAfterInit();
        } else if (adListener != null) {
            adListener.onAdFailed("no ad filled");
        }
    }

    protected void fireError(int code, String message) {
        if (adListener != null) {
            adListener.onAdShowFailed(new ErrorInfo(code, message));
        }
    }
}
