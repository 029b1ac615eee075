package com.quavafen.stepaward.module.dialog.newUser

import com.quavafen.stepaward.base.utils.UserConfigHelper

/** The ad source that a new user's reward video preloads: one per new-user group the server names. */
object NewUserConfig {

    private const val DEFAULT_SOURCE = "new_user"

    @JvmStatic
    fun currentSource(): String =
        UserConfigHelper.getUserGroups().firstOrNull { it.contains("new", ignoreCase = true) } ?: DEFAULT_SOURCE
}
