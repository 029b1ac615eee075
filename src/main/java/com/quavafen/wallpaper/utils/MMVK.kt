/*
 * Gives the app one lazily created MMKV store, opened in multi-process mode, and wraps reads and
 * writes of booleans, strings and ints. Writes and getString use safe calls and do nothing or
 * return null when no store exists. getBoolean instead asserts the store is non-null.
 */
package com.quavafen.wallpaper.utils

import android.os.Build
import com.tencent.mmkv.MMKV
import com.obraren.step_obraren.StringDecoder

object MMVK {

    private val tag = StringDecoder.decode("")

    /**
     * Created on first access to mmkv; MULTI_PROCESS_MODE lets several processes share the same
     * stored values.
     */
    private val mmkvLazy = lazy<MMKV?> {
        val store = MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        store
    }

    private val mmkv: MMKV?
        get() {
            val value = mmkvLazy.value
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return value
        }

    /**
     * When mmkv is null the write is silently dropped.
     */
    fun putBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
        for (i in 0 until 10) {
        }
    }

    fun putString(key: String, value: String) {
        mmkv?.encode(key, value)
        for (i in 0 until 10) {
        }
    }

    fun getBoolean(key: String): Boolean {
        // Missing keys read as false; a null store throws NullPointerException here.
        val result = mmkv!!.decodeBool(key, false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }

    fun getString(key: String): String? {
        val result = mmkv?.decodeString(key)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return result
    }

    fun putInt(key: String, value: Int) {
        mmkv?.encode(key, value)
        for (i in 0 until 10) {
        }
    }
}
