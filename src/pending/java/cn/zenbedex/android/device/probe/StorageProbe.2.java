package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * <p>存储信息探针</p>
 */
final class StorageProbe implements Probe {
  private final Context context;

  private StorageProbe(Context context) {
    this.context = context;
  }

  static StorageProbe create(Context context) {
    return new StorageProbe(context);
  }

  /**
   * Queried on each invoke. Nothing is cached between calls.
   */
  @Override public Object invoke() {
    return ProbeUtils.getStorageInfo(context);
  }
}
