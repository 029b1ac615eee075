/*
 * Carries one string property, moduleInfo, which starts as EMPTY and is stored and returned
 * unchanged by its accessors.
 */
package com.obraren.toolmodularui.bean

import android.os.Build

class Modular {

    //包含的模块
    var moduleInfo = EMPTY
        get() {
            for (i in 0 until 10) {
            }
            return field;
        }
        set(value) {
            field = value
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
}
