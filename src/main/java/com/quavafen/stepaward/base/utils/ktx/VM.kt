/*
 * Counts down as a flow launched in the given scope, emitting on Dispatchers.Default and running
 * both callbacks on Dispatchers.Main; cancel the returned Job to stop it.
 */
package com.quavafen.stepaward.base.utils.ktx

import android.os.Build
import androidx.annotation.Keep
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers

/**
 * 提供一个带倒计时的Flow
 *
 * @param total 总时间(s)
 * @param onTick 每次倒计时回调
 * @param onFinish 完成回调
 * @param scope Flow运行所在的协程作用域
 * @param delay Flow发射间隔（ms）
 */
@Keep
@JvmOverloads
fun countDownCoroutines(
      total: Int,
      onTick: (Int) -> Unit,
      onFinish: () -> Unit,
      scope: CoroutineScope = GlobalScope,
      delay: Long = 1000,
): Job {

    return flow {
        var remaining = total
        while (remaining >= 0) {
            // Post-decrement emits before lowering, so total 3 yields 3, 2, 1, 0, which is total +
            // 1 ticks.
            emit(remaining--)
            // The pause also follows the final 0, so onFinish comes one interval after the last
            // tick.
            delay(delay)
        }
    }.flowOn(Dispatchers.Default)
        .onCompletion {
            // onCompletion also runs when the Job is cancelled or fails, so onFinish does not
            // prove the count reached 0.
            onFinish()
        }.onEach {
            onTick(it)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        }.flowOn(Dispatchers.Main)
        .launchIn(scope)
}
