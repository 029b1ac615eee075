/*
 * Handles "router_action" broadcasts by opening the page named in the "router_key" extra. An empty
 * key goes to the main page. With a handlerType of 0, the key is treated as a URI and navigated
 * with ARouter. Any other handlerType hands the key to AdCoreHelper. Every broadcast is first
 * reported to the Sensors analytics push helper.
 */
package com.obraren.stepaward.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.tool.utils.FeatureFlags;

/**
 * 接收 router_action 广播，按 router_key 进行页面跳转
 */

public class RouterBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, final Intent intent) {
        // Tracking runs before the null and action checks, so it sees every broadcast delivered to
        // this receiver.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        if (intent != null) {
            String action = intent.getAction();
            if ("router_action".equals(action)) {
                String routerKey = intent.getStringExtra("router_key");
                int handlerType = intent.getIntExtra("handlerType", 0);
                // A missing or empty key goes to the main page whatever the handlerType is.
                if (StringUtils.isEmpty(routerKey)) {
                    ARouter.getInstance().build("/main/MainPage").navigation();
                } else if (handlerType == 0) {
                    if (StringUtils.isEmpty(routerKey)) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    try {
                        // The key is parsed with Uri.parse and navigated by ARouter; any exception
                        // is caught so that a bad key cannot crash the receiver.
                        ARouter.getInstance().build(Uri.parse(routerKey)).navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only when the feature flag is on is the failing key and error message
                        // shown as a toast, posted through ThreadUtils.runInUIThread.
                        if (FeatureFlags.isFeatureEnabled()) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showSingleToast(context, routerKey + ":" + e.getMessage());
                                    if (Math.floorDiv(12, 10) < 0) {
                                        System.out.println("no, I am going to eat launch");
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // Any nonzero handlerType passes the raw key to AdCoreHelper.openAdPage
                    // instead of ARouter.
                    AdCoreHelper.openAdPage(context, routerKey);
                }
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
