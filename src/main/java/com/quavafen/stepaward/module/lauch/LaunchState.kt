package com.quavafen.stepaward.module.lauch

import com.obraren.tool.utils.PrefsStore

/**
 * The launch's record: whether the user agreed to the privacy terms (kept), and whether this
 * launch is the first one, the launch in which they agreed.
 */
object LaunchState {

    const val KEY_AGREED = "launch_privacy_agreed"

    private var firstRun = false

    fun isAgreed(): Boolean = PrefsStore.getBoolean(KEY_AGREED, false)

    fun isFirstRun(): Boolean = firstRun

    /** Records the agreement of this launch; true when it is the first one, that is a new user. */
    fun agree(): Boolean {
        firstRun = !isAgreed()
        if (firstRun) {
            PrefsStore.putBoolean(KEY_AGREED, true)
        }
        return firstRun
    }
}
