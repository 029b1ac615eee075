package com.quavafen.stepaward.module.notify

import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.Utils

/** The pushes' badge on the app's icon. */
class PushNotification {

    companion object {
        private const val BADGE_URI = "content://com.huawei.android.launcher.settings/badge/"

        /** Clears the badge, which counts the pushes not yet read, when the app opens. */
        @JvmStatic
        fun setBadgeNumber() {
            val app = Utils.getApp()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component ?: return
            val extras = Bundle().apply {
                putString("package", app.packageName)
                putString("class", launcher.className)
                putInt("badgenumber", 0)
            }
            try {
                app.contentResolver.call(Uri.parse(BADGE_URI), "change_badge", null, extras)
            } catch (e: Exception) {
                // the launcher keeps no badge provider
            }
        }
    }
}
