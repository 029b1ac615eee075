/*
 * Checks a cached token at launch; on a mismatch it reports failure, then counts down five steps
 * through reload before calling exit.
 */
package com.quavafen.stepaward.business.ab

import com.quavafen.stepaward.base.utils.ktx.countDown
import com.obraren.step_obraren.StringDecoder

import kotlinx.coroutines.CoroutineScope

import unnamed.AppPrefs

object LaunchGate {
    @JvmField
    val configKeyA: String = StringDecoder.decode("")
    @JvmField
    val configKeyB: String = StringDecoder.decode("")
    private val configKeyC: String = StringDecoder.decode("")

    @JvmStatic
    fun runWithRetry(
        fail: Function0<Unit>,
        reload: Function1<Int, Unit>,
        exit: Function0<Unit>,
        scope: CoroutineScope
    ) {
        AppPrefs.getCachedToken()
        // Fail runs before the countdown starts; a matching token skips both.
        if (StringDecoder.decode("") != AppPrefs.getCachedToken()) {
            fail.invoke()
            countDown(5, reload, exit, scope)
        }
    }

}
