/*
 * Takes the string array in a broadcast's K_DATA extra and passes it on: to the static oO0oO0Oo
 * instance's handler as message 4 when that instance exists, otherwise to o0000OOo.oOoOoo0O.
 */
package com.bytedance.applog.collector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bytedance.applog.o0000OOo;
import com.bytedance.applog.oO0oO0Oo;
import com.bytedance.applog.LogHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 接收 K_DATA 广播中的事件数据，交给运行中的引擎处理，没有引擎时交给备用处理
 */
public class Collector extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Runs before any check, so the push helper is called even for broadcasts rejected below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String[] data = intent.getStringArrayExtra("K_DATA");
        if (data != null && data.length > 0) {
            oO0oO0Oo engine = oO0oO0Oo.o0OOOOoO;
            if (engine == null) {
                o0000OOo.oOoOoo0O(data);
            } else {
                // Drops any message 4 still queued, so only the newest array waits on the handler.
                engine.oooOO0Oo.removeMessages(4);
                engine.oooOO0Oo.obtainMessage(4, data).sendToTarget();
            }
        } else {
            // A missing or empty array is only logged and never forwarded.
            LogHelper.logError("U SHALL NOT PASS!", null);
        }
    }
}
