/*
 * query() asks the held TelephonyManager for the network operator name via
 * getNetworkOperatorName(), and get() returns that String unchanged as the provider's Object
 * value.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class NetworkOperatorNameProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    NetworkOperatorNameProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public java.lang.String query() {
        return telephonyManager.getNetworkOperatorName();
    }

    @Override
    public Object get() {
        return query();
    }
}
