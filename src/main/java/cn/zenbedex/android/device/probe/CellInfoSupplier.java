package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.DeviceInvoker;

/**
 * Keeps the given context and reads cell data through it on every invoke, never caching.
 */
final class CellInfoSupplier implements DeviceInvoker {
    private Context context;

    private CellInfoSupplier(Context context) {
        this.context = context;
    }

    public static CellInfoSupplier create(Context context) {
        return new CellInfoSupplier(context);
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getCellInfo(context);
    }
}
