/*
 * Stand-in for the ad service's state of one position load (com.xm.ark ad SDK, not available):
 * the loader chain, the request ids and the flags that the load steps set; moving on to the next
 * loader and completing the load are counted.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.core.AdWorker;

class LoadParams {
    final Handler handler = new Handler(Looper.getMainLooper());
    final AdWorker adWorker;
    final String positionId;
    String appId;
    String userId;
    String sessionId;
    String dispatchKey;
    String logTag = "";
    AdLoader firstLoader;
    AdLoader currentLoader;
    boolean started;
    boolean startRequested;
    boolean finished;
    boolean reported;
    boolean hasLoader;
    boolean nextLoadEnabled = true;
    boolean loadFailed;
    int nextLoads;
    boolean completed;

    LoadParams(AdWorker adWorker, AdLoader firstLoader) {
        this.adWorker = adWorker;
        this.positionId = adWorker.getAdPosId();
        this.firstLoader = firstLoader;
        this.currentLoader = firstLoader;
    }

    AdLoader getLoader() {
        return currentLoader;
    }

    boolean isInvalid() {
        return adWorker.isReleased();
    }

    void notifyLoadFailed(boolean last) {
        loadFailed = true;
    }

    void startNextLoad() {
        nextLoads++;
        currentLoader = currentLoader == null ? null : currentLoader.getNextLoader();
    }

    void completeLoad() {
        completed = true;
    }
}
