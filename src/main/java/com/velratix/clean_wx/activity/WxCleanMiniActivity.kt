/*
 * Routed activity whose onCreate sets a no-title window and a non-dark status bar, and reads the
 * launch source. It records an event for one particular source and stores the open time in
 * LongPrefs. initView and initData are empty, and finish clears ZenleTraGlobal.isActivityShowing.
 */
package com.velratix.clean_wx.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velratix.clean_wx.databinding.ActivityWxCleanMiniLayoutBinding
import com.velratix.clean_wx.global.ZenleTraGlobal
import com.elravo.filemanager.utils.LongPrefs
import com.quavafen.stepaward.base.utils.EventTracker
import com.quavafen.stepaward.base.utils.StatusBarHelper
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity

@Route(path = "/clean_wx/WxCleanMiniActivity")
class WxCleanMiniActivity : AbstractActivity<ActivityWxCleanMiniLayoutBinding>() {

    // 从哪里启动该页面
    @JvmField
    @Autowired(name = "source")
    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate because window features must be requested before any
        // content is added, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Fills source through the generated syringe, leaving the empty default when the extra is
        // missing.
        ARouter.getInstance().inject(this)
        StatusBarHelper.setStatusBarDark(this, false)
        // Overwrites what inject set; when the extra is absent, toString() turns null into the
        // text "null".
        source = intent.getStringExtra(StringDecoder.decode("")).toString()
        // The event is tracked only when source matches this decoded value.
        if (source == StringDecoder.decode("")) {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            )
        }
        // Stores the current time in milliseconds.
        LongPrefs.getInstance()
            .setSlot22(System.currentTimeMillis())
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun finish() {
        super.finish()
        // Reset after super.finish() so the flag reads false once the page is closing.
        ZenleTraGlobal.isActivityShowing = false
    }

    override fun createBinding(inflater: LayoutInflater): ActivityWxCleanMiniLayoutBinding {
        return ActivityWxCleanMiniLayoutBinding.inflate(inflater)
    }

}
