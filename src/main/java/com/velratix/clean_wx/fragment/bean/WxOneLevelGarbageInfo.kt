package com.velratix.clean_wx.fragment.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** One junk entry under a group (row type 1); checked entries are cleaned. */
class WxOneLevelGarbageInfo : MultiItemEntity {
    var id: Int = 0
    var appGarbageName: String? = ""
    var appPackageName: String = ""
    var isChecked: Boolean = false
    var totalSize: Long = 0

    override val itemType: Int
        get() = 1
}
