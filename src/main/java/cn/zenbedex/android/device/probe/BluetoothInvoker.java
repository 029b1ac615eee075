package cn.zenbedex.android.device.probe;

import android.bluetooth.BluetoothAdapter;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * Returns the default Bluetooth adapter when invoked.
 */
class BluetoothInvoker implements InvokeHandler {

	@Override
    public Object invoke() {
        return getAdapter();
    }

    /**
     * Returns null on hardware without Bluetooth, so callers of invoke must handle null.
     */
    public BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }
}
