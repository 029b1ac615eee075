package com.velratix.clean_wx.fragment.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/** A group row of the junk list (row type 0): its apps' junk are its sub items. */
class WxZeroLevelGarbageInfo : AbstractExpandableItem<WxOneLevelGarbageInfo>(), MultiItemEntity {
    var title: String = ""
    var icon: Int = 0

    /** The checked junk of the group, in bytes. */
    var junkSize: Long = 0
    var subList: MutableList<WxOneLevelGarbageInfo> = ArrayList()

    override val itemType: Int
        get() = 0
}
