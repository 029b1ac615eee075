package cn.zenbedex.android.readphone.phoneinfo;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.readphone.PhoneInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone values of PhoneInfo for a context, as one JSON string.
 */
public class PhoneInfoCollector {

    /**
     * "" when the context has no telephony service or the read fails.
     */
    public static String collect(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Map info = PhoneInfo.collectAll(context, new HashMap(), tm);
            return new JSONObject(info).toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Starts a new collection: the values that PhoneInfo cached are read again on the next collect.
     */
    public static void init() {
        PhoneInfo.clearCache();
    }
}
