/*
 * Stand-in for the ad service's function pages (com.xm.ark ad SDK, not available): its settings
 * page is not there, so launching it does nothing.
 */
package com.xm.ark.support.functions;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdPath;

public final class FunctionEntrance {
    private FunctionEntrance() {
    }

    public static void launchSettingActivity(Context context, SceneAdPath adPath) {
    }
}
