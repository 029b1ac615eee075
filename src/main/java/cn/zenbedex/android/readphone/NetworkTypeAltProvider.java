/*
 * get() calls TelephonyManager.getNetworkType() directly and returns the int autoboxed to an
 * Integer, without a separate typed query method.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class NetworkTypeAltProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;
    NetworkTypeAltProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return telephonyManager.getNetworkType();
    }
}
