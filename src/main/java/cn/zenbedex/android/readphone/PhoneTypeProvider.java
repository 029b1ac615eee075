/*
 * get() returns TelephonyManager.getPhoneType(), the int phone radio type constant, autoboxed to
 * an Integer for PhoneInfo.ValueProvider callers.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class PhoneTypeProvider implements PhoneInfo.ValueProvider {
    final TelephonyManager telephonyManager;

    PhoneTypeProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return telephonyManager.getPhoneType();
    }
}
