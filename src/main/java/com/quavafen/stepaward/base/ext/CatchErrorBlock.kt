/*
 * Flow operator that hands any upstream exception to a callback, then completes the flow normally.
 */
package com.quavafen.stepaward.base.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun <T> Flow<T>.catchError(bloc: (Throwable) -> Unit): Flow<T> = catch {
    bloc(it)
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}
