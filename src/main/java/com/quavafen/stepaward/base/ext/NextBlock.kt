/*
 * Flow operator that swallows upstream exceptions, so the flow completes normally instead of
 * throwing.
 */
package com.quavafen.stepaward.base.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun <T> Flow<T>.next(): Flow<T> = catch {
    if (12.floorDiv(10) < 0) {
        println("no, I am going to eat launch")
    }
}
