package com.qihoo360.i;

import android.content.Context;
import android.os.IBinder;

/**
 * Stand-in for the 360 host framework's service manager (the host app is not part of this build):
 * no host service is found.
 */
public final class SvcManager {
    private SvcManager() {
    }

    public static IBinder getService(Context context, String name) {
        return null;
    }
}
