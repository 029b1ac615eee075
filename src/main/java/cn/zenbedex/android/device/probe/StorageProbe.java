package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class StorageProbe implements Probe, cn.zenbedex.android.device.probe.api.Probe {
    private final Context context;

    private StorageProbe(Context context) {
        this.context = context;
    }

    static StorageProbe create(Context context) {
        return new StorageProbe(context);
    }

	/**
	 * Every call delegates again to ProbeUtils with the context captured at creation; no result is
	 * kept here.
	 */
	@Override
    public Object get() {
        return ProbeUtils.collectStorage(context);
    }

  /**
   * Queried on each invoke. Nothing is cached between calls.
   */
  @Override public Object invoke() {
    return ProbeUtils.getStorageInfo(context);
  }
}
