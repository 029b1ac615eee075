/*
 * Fetches the SIM operator name through the stored TelephonyManager in query(), and get() hands
 * that String back unchanged for PhoneInfo.ValueProvider callers.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class SimOperatorNameProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    SimOperatorNameProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public java.lang.String query() {
        return telephonyManager.getSimOperatorName();
    }

    @Override
    public Object get() {
        return query();
    }
}
