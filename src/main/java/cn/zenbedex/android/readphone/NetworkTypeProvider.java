/*
 * query() boxes the int from TelephonyManager.getNetworkType() into an Integer, and get() returns
 * that Integer as the Object PhoneInfo.ValueProvider requires.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class NetworkTypeProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;
    NetworkTypeProvider(TelephonyManager telephonyManager) {

        this.telephonyManager = telephonyManager;
    }

    public java.lang.Integer query() {
        return telephonyManager.getNetworkType();
    }

    @Override
    public Object get() {
        return query();
    }
}
