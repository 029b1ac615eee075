/*
 * Adapts ProbeUtils.probeActivity to the Probe interface: the static factory captures a context
 * and an activity manager, and each execute call passes both through.
 */
package cn.zenbedex.android.device.probe;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * 探针模块：Activity
 */
final class ActivityProbe implements Probe {
    private final Context context;
    private final ActivityManager activityManager;
    private ActivityProbe(Context context, ActivityManager activityManager){
        this.context = context;
        this.activityManager = activityManager;
    }

    static ActivityProbe create(Context context, ActivityManager activityManager){
        return new ActivityProbe(context, activityManager);
    }

    /**
     * 获取Activity相关信息
     */
    @Override
    public Object execute() {
        // Whatever ProbeUtils returns goes back unchanged, and the probe keeps no result between
        // calls.
        return ProbeUtils.probeActivity(context, activityManager);
    }
}
