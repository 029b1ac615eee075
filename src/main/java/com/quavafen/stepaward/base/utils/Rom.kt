/*
 * Answers which phone brand the device reports. Four checks delegate to RomUtils. The others
 * compare the lowercased Build.BRAND with names decoded once, when the object is initialised.
 */
package com.quavafen.stepaward.base.utils

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.RomUtils
import com.obraren.step_obraren.StringDecoder
import java.util.Locale

/**
 * 标记手机品牌工具类
 */
object Rom {

    private val brandNameA = StringDecoder.decode("")
    private val brandNameB = StringDecoder.decode("")
    private val brandNameC = StringDecoder.decode("")
    private val brandNameD = StringDecoder.decode("")
    private val brandNameE = StringDecoder.decode("")

    /**
     * Computed on first use and then reused; SYNCHRONIZED makes concurrent first callers share one
     * computation.
     */
    private val brandLazy by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        val brand = Build.BRAND
        brand.lowercase(Locale.getDefault())
    }

    fun isXiaomi(): Boolean {//小米品牌
        return RomUtils.isXiaomi()
    }

    fun isOppo(): Boolean {//OPPO
        return RomUtils.isOppo()
    }

    fun isVivo(): Boolean {//VIVO
        return RomUtils.isVivo()
    }

    fun isHuawei(): Boolean {//华为
        return RomUtils.isHuawei()
    }

    fun isBrandE(): Boolean {
        val brand = getBrand()
        // The comparison is case-sensitive, so it can only match a decoded name that is already
        // lowercase; TextUtils.equals returns false when exactly one side is null.
        return TextUtils.equals(brand, brandNameE)
    }

    fun isBrandC(): Boolean {
        return TextUtils.equals(getBrand(), brandNameC)
    }

    fun isBrandB(): Boolean {
        return TextUtils.equals(getBrand(), brandNameB);
    }

    fun getBrand(): String {
        return brandLazy
    }

}
