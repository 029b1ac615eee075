/*
 * Stand-in for the ad service's ad worker (com.xm.ark ad SDK, not available). No ad network is
 * reached: load() ends, on the main thread, in onAdFailed (no ad filled), and show() without a
 * loaded ad ends in onAdShowFailed, so every flow that waits for an ad goes on.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.data.AdData;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    public static final String NO_FILL = "no ad filled";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private boolean released;
    private int loadMode;

    public AdWorker(Activity activity, SceneAdRequest request) {
        this(activity, request, null, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this(activity, request, params, null);
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            if (!released && listener != null) {
                listener.onAdFailed(NO_FILL);
            }
        });
    }

    public void show(Activity activity) {
        if (!released && listener != null) {
            listener.onAdShowFailed(new ErrorInfo(-1, NO_FILL));
        }
    }

    public void destroy() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public AdData getAdInfo() {
        return null;
    }

    public String getAdPosId() {
        return request == null ? null : request.getAdProductId();
    }

    public String getAdSlot() {
        return getAdPosId();
    }

    public String getPlacement() {
        return getAdPosId();
    }

    public int getLoadMode() {
        return loadMode;
    }
}
