package com.quavafen.stepaward.module.dialog.newUser

import com.obraren.tool.utils.PrefsStore

/** Keeps the last ad report (the encrypted eCPM) of each new-user ad source. */
class AdRepository {

    fun save(adInfo: String, source: String) {
        PrefsStore.putString(KEY_PREFIX + source, adInfo)
    }

    private companion object {
        const val KEY_PREFIX = "new_user_ad_info_"
    }
}
