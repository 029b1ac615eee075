/*
 * Holds a single lazily created CommonApp that shares a context and an application. Reading
 * application before it has been assigned throws.
 */
package com.quavafen.stepaward.base.utils

import android.app.Application
import android.content.Context

/**
 * 保存全局context和application
 */
class CommonApp {
        var context: Context? = null
        set(value) {
            field = value
        }
    get() = field

    lateinit var application:Application

    companion object {
        private val sInstance by lazy {
            CommonApp()
        }

        @JvmStatic
        fun getInstance():CommonApp{
            return sInstance
        }
    }
}
