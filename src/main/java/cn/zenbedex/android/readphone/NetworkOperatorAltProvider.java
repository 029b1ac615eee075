/*
 * Exposes the network operator name as a ValueProvider, with get delegating to query so each call
 * reads the telephony manager again.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class NetworkOperatorAltProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    NetworkOperatorAltProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public java.lang.String query() {
        // Reads the network operator name, the same value NetworkOperatorNameProvider returns.
        return telephonyManager.getNetworkOperatorName();
    }

    @Override
    public java.lang.Object get() {
        // The String from query is returned as Object, and nothing is cached.
        return query();
    }
}
