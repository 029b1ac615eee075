/*
 * query() returns TelephonyManager.getNetworkOperator(), the operator code String, and get()
 * forwards it unchanged so it fits the PhoneInfo.ValueProvider contract.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class NetworkOperatorProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    NetworkOperatorProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public java.lang.String query() {
        return telephonyManager.getNetworkOperator();
    }

    @Override
    public Object get() {
        return query();
    }
}
