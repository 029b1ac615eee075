/*
 * Keeps the first non-null context passed in; later calls are ignored, and getContext returns null
 * until then.
 */
package cn.zenbedex.android.bugly;

import android.content.Context;

public class ContextHolder {

    private static Context appContext;

    public static Context getContext(){
        return appContext;
    }

    public static void setContext(Context context) {
        if (appContext == null) {
            appContext = context;
        }
    }
}
