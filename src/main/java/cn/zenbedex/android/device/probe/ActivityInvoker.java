package cn.zenbedex.android.device.probe;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.device.probe.source.Probe;

final class ActivityInvoker implements Probe {

    private final Context context;
    private final ActivityManager activityManager;

    private ActivityInvoker(Context context, ActivityManager manager) {
        this.context = context;
        this.activityManager = manager;
    }

    /**
     * The context and manager are stored as given and reused by every probe call, never looked up
     * again.
     */
    static ActivityInvoker create(Context context, ActivityManager manager) {
        return new ActivityInvoker(context, manager);
    }


    @Override
    public Object probe() {
        return ProbeUtils.collectActivity(context, activityManager);
    }
}
