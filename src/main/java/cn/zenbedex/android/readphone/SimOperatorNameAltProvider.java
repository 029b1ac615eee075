/*
 * query() reads the SIM operator name from the held TelephonyManager via getSimOperatorName(), and
 * get() returns that String unchanged as the provider's Object value.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class SimOperatorNameAltProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    SimOperatorNameAltProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public java.lang.String query() {
        return telephonyManager.getSimOperatorName();
    }

    @Override
    public java.lang.Object get() {
        return query();
    }
}
