package com.qihoo.cleandroid.cleanwx.sdk.cloudquery.utils;

import android.content.Context;

/**
 * Stand-in for the 360 WeChat-clean SDK's native zlib loader (native library not served): the
 * library never loads here.
 */
public final class JZlib {
    private JZlib() {
    }

    public static boolean tryLoadNativeLib(Context context) {
        return false;
    }
}
