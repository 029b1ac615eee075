/*
 * Runs a countdown as a flow launched in the given scope, returning the Job so callers can cancel
 * it. Values are produced on Dispatchers.Default, while onTick and onFinish run on
 * Dispatchers.Main.
 */
package com.quavafen.stepaward.base.ext

import android.os.Build
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers

/**
 * Counts down from [total] to 0, emitting one value every [delay] ms.
 * [onTick] gets each value, [onFinish] runs when the countdown ends.
 */
@Keep
fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope,
    delay: Long
): Job {
    return flow {
        // With total = 3 it emits 3, 2, 1, 0 and pauses delay ms after each value, including 0.
        for (i in total downTo 0) {
            emit(i)
            delay(delay)
        }
        for (j in 0..9) {}
    }
        .flowOn(Dispatchers.Default)
        .onCompletion {
            // Runs on cancellation and on error too, so onFinish fires even if scope is cancelled
            // early.
            onFinish()
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        .onEach {
            onTick(it)
            for (j in 0..9) {}
        }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
        .apply {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
}
