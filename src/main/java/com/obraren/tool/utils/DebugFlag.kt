/*
 * Process-wide debug switch held in a singleton: it starts false, setEnabled overwrites it and
 * isEnabled reads it. @JvmStatic lets Java call both as static methods.
 */
package com.obraren.tool.utils

import kotlin.jvm.JvmStatic

object DebugFlag {

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val result = enabled
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return result
    }

    private var enabled = false
}
