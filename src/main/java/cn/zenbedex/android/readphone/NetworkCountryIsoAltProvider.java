/*
 * query() returns the TelephonyManager's network operator code from getNetworkOperator(), and
 * get() passes that String on unchanged as this PhoneInfo.ValueProvider's Object value.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class NetworkCountryIsoAltProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    NetworkCountryIsoAltProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public java.lang.String query() {
        return telephonyManager.getNetworkOperator();
    }

    @Override
    public java.lang.Object get() {
        return query();
    }
}
