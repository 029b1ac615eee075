package com.quavafen.stepaward.base.utils.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** [countDownCoroutines] from [total] seconds down to 0, in [scope]. */
fun countDown(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): Job =
    countDownCoroutines(total, onTick, onFinish, scope)

/** [countDownCoroutines] from [total] seconds down to 0, stopped when this page is destroyed. */
fun LifecycleOwner.countdown(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit): Job {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
    })
    return countDownCoroutines(total, onTick, onFinish, scope)
}
