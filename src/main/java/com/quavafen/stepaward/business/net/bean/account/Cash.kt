/*
 * Holds a cash amount in ten-thousandths and formats it for display.
 */
package com.quavafen.stepaward.business.net.bean.account

import com.quavafen.stepaward.base.ext.formatDecimal

import java.math.RoundingMode

class Cash {
    var userCash:Int = 0

    fun getMoney(): String {
        // E.g. 12345 becomes 1.2345, then is formatted to two decimals, rounding down.
        val calc = userCash.toDouble() * 1.0f / 10000
        return calc.formatDecimal(2, RoundingMode.DOWN, false)
    }
}
