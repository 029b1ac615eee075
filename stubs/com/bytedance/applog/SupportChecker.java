/*
 * Stand-in for the AppLog SDK's check whether a device service can be used (com.bytedance.applog,
 * not served).
 */
package com.bytedance.applog;

import android.content.Context;

public interface SupportChecker {
    boolean isSupported(Context context);
}
