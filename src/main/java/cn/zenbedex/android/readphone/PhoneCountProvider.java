/*
 * get() returns TelephonyManager.getPhoneCount(), the number of phone slots the platform reports,
 * autoboxed to an Integer.
 */
package cn.zenbedex.android.readphone;

import android.telephony.TelephonyManager;

class PhoneCountProvider implements PhoneInfo.ValueProvider {

    final TelephonyManager telephonyManager;

    PhoneCountProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return telephonyManager.getPhoneCount();
    }
}
