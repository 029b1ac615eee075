/*
 * Hosts the clean screen reached through its ARouter route. onCreate drops the title bar, injects
 * source, sets the status bar through StatusBarHelper, and logs an event only when source equals
 * one particular decoded value. initData and initView are empty, so the visible content comes only
 * from the binding that createBinding inflates.
 */
package com.velratix.clean_wx.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velratix.clean_wx.databinding.ActivityWxCleanLayoutBinding
import com.velratix.clean_wx.global.ZenleTraGlobal
import com.quavafen.stepaward.base.utils.EventTracker
import com.quavafen.stepaward.base.utils.StatusBarHelper
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import kotlin.jvm.JvmField

@Route(path = "/clean_wx/WxCleanActivity")
class WxCleanActivity: AbstractActivity<ActivityWxCleanLayoutBinding>() {
    @Autowired(name = "source")
    @JvmField
    var source : String =""

    /**
     * 初始化数据
     */

    override fun initData() {
    }

    /**
     * 初始化view配置
     */
    override fun initView() {
    }

    /**
     * Clears the agreement flag that GuideOpenPermissionsActivity sets from its agree button, so
     * each later visit starts unagreed.
     */
    override fun finish() {
        super.finish()
        ZenleTraGlobal.isGuideAgreed = false
    }

    override fun createBinding(inflater: LayoutInflater): ActivityWxCleanLayoutBinding {
        return ActivityWxCleanLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        StatusBarHelper.setLightStatusBar(this , false)
        // A missing extra becomes the text "null" through toString(), so source is never null when
        // compared below.
        source = intent.getStringExtra(StringDecoder.decode("")).toString()
        if (source == StringDecoder.decode("")) {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }
}
