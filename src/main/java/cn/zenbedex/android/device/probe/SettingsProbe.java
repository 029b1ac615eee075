/*
 * A Probe whose invoke returns ProbeUtils.getSettingsInfo for the context captured by create, the
 * only way to build one.
 */
package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.api.Probe;

final class SettingsProbe implements Probe {
  private final Context context;

  private SettingsProbe(Context context) {
    this.context = context;
  }

  static SettingsProbe create(Context context) {
    return new SettingsProbe(context);
  }

  @Override public Object invoke() {
    return ProbeUtils.getSettingsInfo(context);
  }
}
