@file:JvmName("SdkConfig")

package com.quavafen.stepaward.base.ext

import java.math.BigDecimal
import java.math.RoundingMode

/** This number with [scale] decimals, rounded by [mode]; trailing zeros dropped when [stripZeros]. */
fun Double.formatDecimal(scale: Int, mode: RoundingMode, stripZeros: Boolean): String {
    val value = BigDecimal(toString()).setScale(scale, mode)
    return (if (stripZeros) value.stripTrailingZeros() else value).toPlainString()
}

/** An amount in fen (hundredths of a yuan), given as text, in yuan; text that is no number is 0. */
fun String.toYuan(): Double = (toDoubleOrNull() ?: 0.0) / 100
