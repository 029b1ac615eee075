package cn.zenbedex.android.device.probe;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.device.probe.base.Probe;

/**
 * Uses the TelephonyManager passed in rather than looking one up, so the caller picks the manager.
 * Both references are kept until run().
 */
final class TelephonyInfoProvider implements Probe {

    private final Context context;
    private final TelephonyManager telephonyManager;

    private TelephonyInfoProvider(Context context, TelephonyManager
            telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    static TelephonyInfoProvider create(Context context, TelephonyManager
            telephonyManager) {
        return new TelephonyInfoProvider(context, telephonyManager);
    }

    @Override
    public Object run() {
        return ProbeUtils.readTelephonyInfo(context, telephonyManager);
    }
}
