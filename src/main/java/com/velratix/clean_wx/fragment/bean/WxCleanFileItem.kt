/*
 * Mutable data holder kept from shrinking by @Keep; only desc lacks a default, so each constructor
 * call must pass it, even as null.
 */
package com.velratix.clean_wx.fragment.bean

import android.text.SpannableStringBuilder
import androidx.annotation.Keep

@Keep
class WxCleanFileItem(
    var id: Int = 0,
    var totalSize: Long = 0,
    var icon: Int = 0,
    var title: String = "",
    var type: String = "",
    var desc: SpannableStringBuilder?
) {
}
