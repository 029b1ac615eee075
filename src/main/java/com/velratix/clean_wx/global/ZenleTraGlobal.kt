package com.velratix.clean_wx.global

/** State that the WeChat-clean screens share within the process. */
object ZenleTraGlobal {
    /** The user agreed on the permission guide; cleared when the clean screen closes. */
    @JvmField
    var isGuideAgreed = false

    /** The permission guide was opened once; the clean screen does not open it again. */
    @JvmField
    var isGuideOpened = false

    @JvmField
    var isActivityShowing = false
}
