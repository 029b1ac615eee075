package com.quavafen.stepaward.base.utils

import android.app.Activity
import android.view.WindowManager

/** Window flags of a page: full screen on or off. */
object WindowHelper {

    fun applyFlags(activity: Activity, fullScreen: Boolean) {
        if (fullScreen) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
