/*
 * Returns the TelephonyManager's phone count, boxed as an Integer, through the InvokeHandler
 * interface.
 */
package cn.zenbedex.android.device.probe;

import android.telephony.TelephonyManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

class PhoneCountHandler implements InvokeHandler {
    final TelephonyManager telephonyManager;

    PhoneCountHandler(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object invoke() {
        return getPhoneCount();
    }


    public Integer getPhoneCount() {
        // Nothing is caught here, so any failure reaches whoever called invoke.
        return telephonyManager.getPhoneCount();
    }
}
