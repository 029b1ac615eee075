package cn.zenbedex.android.device.util;

import android.text.TextUtils;

public class EnvUtils {

    /**
     * True when no stored copy holds a value, so there is nothing to vote on.
     */
    public static boolean tryEqual(String[] values) {
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) {
                return false;
            }
        }
        return true;
    }
}
