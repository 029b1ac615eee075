/*
 * Runs a timed repeating job described by a TimePulse. It waits the initial delay and may fire one
 * uncounted tick. It then loops: preAction runs on the caller's dispatcher and action on the main
 * dispatcher, with interval between ticks. The shared LongRef counts ticks until a positive
 * repeatCount is reached, and then finishAction runs. An inactive scope returns early and skips
 * finishAction.
 */
package com.quavafen.stepaward.base.utils.ktx

import android.os.Build
import com.obraren.step_obraren.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * count is not reset here, so a value carried in from earlier shortens the run.
 */
class StartLoop(
    private val timePulse: TimePulse,
    private val count: Ref.LongRef
) {
    suspend fun run(scope: CoroutineScope) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        loop(scope)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private suspend fun loop(scope: CoroutineScope) {
        if (timePulse.initialDelay > 0L) {
            delay(timePulse.initialDelay)
        }
        // Optional first tick right after the initial delay; it does not count towards repeatCount
        if (timePulse.isEnabled) {
            timePulse.preAction?.invoke()
            timePulse.action?.let { action ->
                withContext(Dispatchers.Main) {
                    action.invoke()
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }
            }
        }

        if (!scope.isActive) {
            return
        }
        delay(timePulse.interval)

        while (true) {
            timePulse.preAction?.invoke()

            timePulse.action?.let { action ->
                withContext(Dispatchers.Main) {
                    action.invoke()
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }

            timePulse.lastTag = StringDecoder.decode("")

            // A repeatCount of zero or less never touches count, so the loop only ends when the
            // scope goes inactive.
            if (timePulse.repeatCount > 0) {
                count.element = count.element + 1

                // With repeatCount 3 and count starting at 0, ticks two and three raise count to 2
                // and 3. The third tick breaks before the last delay.
                if (count.element >= timePulse.repeatCount) {
                    break
                }
            }

            if (!scope.isActive) {
                return
            }
            delay(timePulse.interval)
        }

        timePulse.lastTag = StringDecoder.decode("")

        timePulse.finishAction?.invoke()
    }
}
