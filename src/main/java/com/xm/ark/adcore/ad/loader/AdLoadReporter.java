/*
 * Sends one bidding configuration request for an ad position and reports how it ends. startBidding
 * collects the best eCPM per source from the loader chain, dispatches a request with this object
 * as listener, and arms a 5-second timeout on params.handler. The reply arrives in onConfigLoaded,
 * which cancels the timeout and either hands the config to the current BiddingAdLoader2 or reports
 * a failure. A timeout reports failure code 500 and then sets timedOut, so any later reply is
 * dropped. Each path ends in finishLoad, and all load progress is shared through the LoadParams
 * object.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.controller.BiddingDispatcher;
import com.xm.ark.adcore.ad.controller.BiddingRequest2;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdConfigListener;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.JsonReporter;

/**
 * 负责竞价聚合的通信闭环与对外状态回报。
 */
class AdLoadReporter implements LoadCallback, AdConfigListener {
    private final LoadParams params;
    private final String positionId;
    private final AdWorker adWorker;
    /**
     * Makes startBidding run at most once per instance, even when both startRequest and
     * onRequestStart reach it.
     */
    private final AtomicBoolean requestSent;
    /**
     * Volatile because the timeout runs on the handler while replies may arrive elsewhere; once
     * true, reportFailure and onConfigLoaded return without acting.
     */
    private volatile boolean timedOut;
    /**
     * Kept as a single instance so removeCallbacks cancels the same Runnable that postDelayed
     * queued; a new method reference would not match it.
     */
    private final Runnable timeoutTask;
    /**
     * Set only when onConfigLoaded accepts a config; it decides which branch finishLoad takes.
     */
    private volatile boolean succeeded;
    private String logTag;
    /**
     * Uptime in milliseconds taken just before dispatch; used as the statistics start time and as
     * the base for the elapsed time.
     */
    private long requestStartTime;

    public AdLoadReporter(LoadParams params) {
        this.params = params;
        this.positionId = params.positionId;
        this.adWorker = params.adWorker;
        this.requestSent = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = this::onTimeout;
    }

    /**
     * Run through getStartRunnable; unlike onRequestStart it does not check params.started, and it
     * relies on requestSent to avoid a second request.
     */
    private void startRequest() {
        params.startRequested = true;

        String logMessage = logTag + StringDecoder.decode("");
        startBidding();
    }

    /**
     * Walks the chain from firstLoader via getNextLoader, taking only bidding or multilevel
     * loaders. A loader counts as -1 unless its server-side price or its load succeeded. For a
     * repeated source type the larger value is kept, so loaders worth -1 and 3.5 for one source
     * give 3.5 in either order.
     */
    private Map<String, Double> collectSourceEcpms() {
        Map<String, Double> result = new HashMap<>();
        AdLoader current = params.firstLoader;
        while (current != null) {
            if (current.isBiddingMode() || current.isMultilevelMode()) {
                String source = current.getSource().getSourceType();
                double ecpm = -1d;
                if (current.isBiddingStatusS2sGetPriceSuccess() || current.loadSucceed) {
                    ecpm = current.getEcpmByProperty();
                }
                if (!result.containsKey(source)) {
                    result.put(source, ecpm);
                } else {
                    Double historyEcpm = result.get(source);
                    if (historyEcpm == null) {
                        historyEcpm = -1d;
                    }
                    if (ecpm > historyEcpm) {
                        result.put(source, ecpm);
                    }
                }
            }
            current = current.getNextLoader();
        }
        return result;
    }

    private void onTimeout() {
        // reportFailure returns early once timedOut is true, so the flag is set only after this
        // call; the timeout failure is reported once and later replies are ignored.
        reportFailure(500, StringDecoder.decode(""));
        timedOut = true;
    }

    private String toJsonForLog(Map<?, ?> map) {
        // Skips JSON serialization when logging is off or the map is null.
        if (map == null || !LogUtils.isLogEnable()) {
            return "";
        }
        return JSON.toJSONString(map);
    }

    private void markLoadFinished() {
        params.finished = true;
        params.reported = true;
    }

    private boolean isSucceeded() {
        return succeeded;
    }

    @Override
    public void onRequestStart() {
        // params.started lets repeated start callbacks begin bidding only once.
        if (!params.started) {
            params.started = true;
            String logMessage = logTag + StringDecoder.decode("");
            startBidding();
        }
    }

    protected void sendBiddingRequest(Map<String, Double> ecpmMap, AdConfigListener listener) {
        String logMessage = logTag + StringDecoder.decode("") + toJsonForLog(ecpmMap);
        // The listener gets onConfigLoaded when the reply comes back; the ecpm map carries the
        // per-source prices from collectSourceEcpms.
        BiddingRequest2 request = BiddingRequest2.create()
                .withAppId(params.appId)
                .withUserId(params.userId)
                .withSessionId(params.sessionId)
                .withAdSlot(params.adWorker.getAdSlot())
                .withPlacement(params.adWorker.getPlacement())
                .withLoadType(1)
                .withEcpms(ecpmMap)
                .withListener(listener)
                .build();
        requestStartTime = SystemClock.uptimeMillis();
        // The dispatcher is chosen by params.dispatchKey.
        BiddingDispatcher.forKey(params.dispatchKey).dispatch(request);
    }

    @Override
    public void onLoaderAvailable() {
        // With no loader, failure is notified with true, and the next load is still started.
        AdLoader _loader = params.getLoader();
        params.hasLoader = null != _loader;
        if (!params.hasLoader) {
            params.notifyLoadFailed(true);
        }
        params.startNextLoad();
    }

    @Override
    public Runnable getStartRunnable() {
        return this::startRequest;
    }

    @Override
    public void reportFailure(int code, String message) {
        String logMessage = logTag + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
        // Any reported failure stops the pending 5-second timeout first, including a failure
        // raised by onConfigLoaded.
        params.handler.removeCallbacks(timeoutTask);
        // After a timeout, or when the worker is missing or released, nothing is recorded and
        // finishLoad is not called.
        if (timedOut || null == adWorker || adWorker.isReleased()) {
            return;
        }

        long finishRequestTime = SystemClock.uptimeMillis();

        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setTargetAdWorkerHashCode(adWorker.hashCode());
        bean.setSessionId(params.sessionId);
        bean.setAdPosId(adWorker.getAdPosId());

        bean.setStartRequestTime(requestStartTime);
        bean.setFinishRequestTime(finishRequestTime);

        bean.setStgType(StringDecoder.decode(""));
        bean.setConfigResultCode(code);
        bean.setConfigResultMessage(message);

        bean.setAdError(StringDecoder.decode(""));
        bean.setLoadMode(adWorker.getLoadMode());
        bean.setAutoStrategyType(4);
        JsonReporter.report(bean);
        // succeeded is still false here, so finishLoad marks params finished and moves on.
        finishLoad();
    }

    public void startBidding() {
        // compareAndSet keeps this to a single request even under concurrent calls.
        if (!requestSent.compareAndSet(false, true)) {
            return;
        }
        sendBiddingRequest(collectSourceEcpms(), this);
        params.handler.postDelayed(timeoutTask, 5000);
    }

    @Override
    public void finishLoad() {
        // On success only the current loader is released and params are left unchanged. Otherwise
        // hasLoader is cleared, params are marked finished, and control goes to startNextLoad or
        // completeLoad according to nextLoadEnabled.
        if (null != params.currentLoader && isSucceeded()) {
            String logMessage = logTag + StringDecoder.decode("");
            params.currentLoader.release();
        } else {
            if (!isSucceeded()) {
                String logMessage = logTag + StringDecoder.decode("");
            } else {
                String logMessage = logTag + StringDecoder.decode("");
            }
            params.hasLoader = false;
            markLoadFinished();
            if (params.nextLoadEnabled) {
                params.startNextLoad();
            } else {
                params.completeLoad();
            }
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean body) {
        String logMessage = logTag + StringDecoder.decode("");
        params.handler.removeCallbacks(timeoutTask);
        if (timedOut) {
            String detail = logTag + StringDecoder.decode("");
            return;
        }
        // A null body, a null config list or an empty one fails with -500, as does a current
        // loader that is not a BiddingAdLoader2.
        if (null == body || null == body.getAdConfig() || body.getAdConfig().size() == 0) {
            String detail = logTag + StringDecoder.decode("");
            reportFailure(-500, StringDecoder.decode(""));
        } else if (!(params.currentLoader instanceof BiddingAdLoader2)) {
            String detail = logTag + StringDecoder.decode("");
            reportFailure(-500, StringDecoder.decode(""));
        } else {
            String detail = logTag + StringDecoder.decode("");
            succeeded = true;
            // Elapsed request time: a start of 10000 and a reply at 10350 give 350 ms, which is
            // set before the config is applied.
            long finishRequestTime = SystemClock.uptimeMillis() - requestStartTime;
            ((BiddingAdLoader2) params.currentLoader).setElapsed(finishRequestTime);
            ((BiddingAdLoader2) params.currentLoader).applyConfig(body);
            finishLoad();
        }
    }

    @Override
    public boolean checkCanLoad() {
        // logTag is copied from params here, before any message in this class uses it.
        logTag = params.logTag;
        // With no current loader, params are marked finished but the check goes on to the validity
        // test.
        if (null == params.currentLoader) {
            markLoadFinished();
        }
        String logMessage = logTag + StringDecoder.decode("");
        // Invalid params close the load through finishLoad and make the caller skip loading.
        if (params.isInvalid()) {
            String detail = logTag + StringDecoder.decode("");
            markLoadFinished();
            finishLoad();
            return false;
        }
        return true;
    }
}
