package com.quavafen.stepaward.base.utils

/** Whether a user may be shown the new-user ad: only a user known by a (normalized) login token. */
object AdBlockUtils {

    object Detector {
        @JvmStatic
        fun check(normalizedToken: String?): Boolean = !normalizedToken.isNullOrBlank()
    }
}
