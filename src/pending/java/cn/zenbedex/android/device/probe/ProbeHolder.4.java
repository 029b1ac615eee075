package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.device.probe.api.Probe;

/**
 * <p>基本信息探针</p>
 */
final class ProbeHolder implements Probe {
  /**
   * One shared instance, created at class load. It holds no state.
   */
  private static ProbeHolder INSTANCE = new ProbeHolder();

  static ProbeHolder getInstance() {
    return INSTANCE;
  }

  @Override public Object invoke() {
    return ProbeUtils.getBaseInfo();
  }
}
