package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.DeviceInvoker;

/**
 * Holds the context for its lifetime; each invoke reads account data afresh.
 */
final class AccountInfoSupplier implements DeviceInvoker {
    private final Context context;

    private AccountInfoSupplier(Context context) {
        this.context = context;
    }

    static AccountInfoSupplier create(Context context) {
        return new AccountInfoSupplier(context);
    }

    @Override
    public Object invoke() {
        return ProbeUtils.getAccountInfo(context);
    }
}
