/*
 * Stand-in for the AppLog SDK's foreground-activity tracker (com.bytedance.applog, not served;
 * the callers' name): oOoOoo0O holds the resumed activity, null when none is.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class oOOO0OO implements Application.ActivityLifecycleCallbacks {
    public static volatile Object oOoOoo0O;

    @Override
    public void onActivityResumed(Activity activity) {
        oOoOoo0O = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (oOoOoo0O == activity) {
            oOoOoo0O = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
