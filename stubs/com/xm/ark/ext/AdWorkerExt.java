/*
 * Stand-in for the ad service's worker (com.xm.ark ad SDK, not available) that unnamed.AdLoader2
 * hands out; it behaves as AdWorker (no ad is filled).
 */
package com.xm.ark.ext;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorkerExt extends AdWorker {
    public AdWorkerExt(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(activity, request, params, listener);
    }
}
