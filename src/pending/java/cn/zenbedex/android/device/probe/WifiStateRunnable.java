/*
 * When run, builds a wifi state with WifiStateFactory from the shared ProbeUtils' WifiManager and
 * hands it to notifyWifiState on that ProbeUtils' context.
 */
package cn.zenbedex.android.device.probe;

class WifiStateRunnable implements Runnable {

    final ProbeUtils probeUtils;

    WifiStateRunnable(ProbeUtils probeUtils) {
        this.probeUtils = probeUtils;
    }

    @Override
    public void run() {
        probeUtils.context.notifyWifiState(WifiStateFactory.create(probeUtils.wifiManager,
                121));
    }
}
