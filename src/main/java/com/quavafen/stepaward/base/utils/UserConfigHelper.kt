package com.quavafen.stepaward.base.utils

import com.obraren.tool.utils.PrefsStore

/**
 * The user's groups as the server last reported them ("a,b", kept in the prefs) and the reward
 * the new-user ad earned. A group whose name contains "new" marks a new user.
 */
object UserConfigHelper {

    private const val KEY_GROUPS = "user_config_groups"
    private const val KEY_REWARD = "user_config_reward"

    val isNewUser: Boolean
        get() = isNewUserGroup()

    fun setUserGroup(group: String?) {
        PrefsStore.putString(KEY_GROUPS, group ?: "")
    }

    fun getUserGroups(): List<String> =
        PrefsStore.getString(KEY_GROUPS, "").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    fun isNewUserGroup(): Boolean = getUserGroups().any { it.contains("new", ignoreCase = true) }

    /** Adds [yuan] to the reward saved so far. */
    @JvmStatic
    fun saveReward(yuan: Double) {
        PrefsStore.putDouble(KEY_REWARD, PrefsStore.getDouble(KEY_REWARD) + yuan)
    }
}
