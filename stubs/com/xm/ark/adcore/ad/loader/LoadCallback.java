/*
 * Stand-in for the ad service's loader-chain callback (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.ad.loader;

interface LoadCallback {
    void onRequestStart();

    void onLoaderAvailable();

    Runnable getStartRunnable();

    void reportFailure(int code, String message);

    void finishLoad();

    boolean checkCanLoad();
}
