/*
 * Stand-in for OPPO push (com.heytap.msp.push), a push service that is not served: the device
 * has no OPPO push service, so push is not supported and no permission is asked.
 */
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void requestNotificationPermission() {
    }
}
