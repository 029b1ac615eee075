/*
 * Holds one eagerly built shared instance, handed out by getInstance(), whose invoke() returns the
 * ProbeUtils info.
 */
package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

final class SingletonProbe implements Probe {

    private static SingletonProbe instance = new SingletonProbe();

    static SingletonProbe getInstance() {
        return instance;
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getInfo();
    }
}
