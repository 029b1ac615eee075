/*
 * Wraps three calls as private static helpers: readPhoneInfo forwards its context, map and
 * TelephonyManager to PhoneInfo.collectAll, collectPhoneInfo returns PhoneInfoCollector.collect's
 * String, and initCollector calls PhoneInfoCollector.init.
 */
package cn.zenbedex.android.readphone;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.readphone.phoneinfo.PhoneInfoCollector;
import cn.zenbedex.android.readphone.PhoneInfo;

import java.util.HashMap;
import java.util.Map;

public class PhoneInfoReader {

    private static Map readPhoneInfo(Context context, HashMap hashMap, TelephonyManager telephonyManager) {
        return PhoneInfo.collectAll(context, hashMap, telephonyManager);

    }

    private static String collectPhoneInfo(Context context) {
        return PhoneInfoCollector.collect(context);
    }

    private static void initCollector() {
        PhoneInfoCollector.init();
    }
}
