package com.quavafen.stepaward.module.main.presenter

import android.app.Activity
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.quavafen.stepaward.R
import com.quavafen.stepaward.module.shortcut.ShortCutActivity

/**
 * The app's launcher shortcut: it opens the shortcut page ([ShortCutActivity]), which goes on to
 * the page the shortcut names.
 */
object ShortCutManager {

    private const val SHORTCUT_ID = "step_award_shortcut"

    /** Adds the shortcut to the app's launcher menu and, when [pin], asks to pin it on the home screen. */
    fun addShortcut(activity: Activity, pin: Boolean) {
        val shortcut = buildShortcut(activity)
        ShortcutManagerCompat.addDynamicShortcuts(activity, listOf(shortcut))
        if (pin) {
            pinShortcut(activity)
        }
    }

    /** Asks the launcher to pin the shortcut on the home screen, where it can. */
    fun pinShortcut(activity: Activity) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            ShortcutManagerCompat.requestPinShortcut(activity, buildShortcut(activity), null)
        }
    }

    private fun buildShortcut(activity: Activity): ShortcutInfoCompat {
        val intent = Intent(activity, ShortCutActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("shortType", SHORTCUT_ID)
        val label = activity.getString(R.string.app_name)
        return ShortcutInfoCompat.Builder(activity, SHORTCUT_ID)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(activity, R.drawable.sta_shortcut_icon))
            .setIntent(intent)
            .build()
    }
}
