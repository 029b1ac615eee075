package com.quavafen.stepaward.module.lauch

import com.obraren.tool.utils.PrefsStore

/**
 * The launch's record: whether the user agreed to the privacy terms (kept), and whether this run
 * is the first one, the run in which they agreed (this process only).
 */
object LaunchState {

    private const val KEY_AGREED = "launch_privacy_agreed"

    private var firstRun = false

    fun isAgreed(): Boolean = PrefsStore.getBoolean(KEY_AGREED, false)

    fun isFirstRun(): Boolean = firstRun

    /** Records the agreement; true when it is the first one, that is a new user. */
    fun agree(): Boolean {
        if (isAgreed()) {
            return false
        }
        PrefsStore.putBoolean(KEY_AGREED, true)
        firstRun = true
        return true
    }
}
