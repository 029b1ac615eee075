/*
 * Reads the network country ISO code through the stored TelephonyManager in query(), and get()
 * returns that String unchanged for PhoneInfo.ValueProvider callers.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class NetworkCountryIsoProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    NetworkCountryIsoProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public java.lang.String query() {
        return telephonyManager.getNetworkCountryIso();
    }

    @Override
    public Object get() {
        return query();
    }
}
