/*
 * Supplies the network country ISO code from the held TelephonyManager; get() returns query()
 * unchanged so PhoneInfo.ValueProvider callers receive it as an Object.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class CountryIsoProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    CountryIsoProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public java.lang.String query() {
        return telephonyManager.getNetworkCountryIso();
    }

    @Override
    public java.lang.Object get() {
        return query();
    }
}
