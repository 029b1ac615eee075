package com.quavafen.stepaward.business.ab

import com.quavafen.stepaward.base.utils.ktx.countDown
import com.obraren.step_obraren.StringDecoder

import kotlinx.coroutines.CoroutineScope

import unnamed.AppPrefs
import unnamed.NoArgAction
import unnamed.StringAction

object LaunchGate {
    @JvmField
    val configKeyA: String = StringDecoder.decode("")
    @JvmField
    val configKeyB: String = StringDecoder.decode("")
    private val configKeyC: String = StringDecoder.decode("")

    @JvmStatic
    fun runWithRetry(
        fail: NoArgAction<Unit>,
        reload: StringAction<in Int, Unit>,
        exit: NoArgAction<Unit>,
        scope: CoroutineScope
    ) {
        AppPrefs.getCachedToken()
        if (StringDecoder.decode("") != AppPrefs.getCachedToken()) {
            fail.invoke()
            countDown(5, reload, exit, scope)
        }
    }

}
