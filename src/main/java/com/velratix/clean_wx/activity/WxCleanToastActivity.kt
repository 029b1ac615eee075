package com.velratix.clean_wx.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velratix.clean_wx.R

/** The junk-clean tips popup of the WeChat clean screen; OK closes it. */
class WxCleanToastActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wx_clean_toast)
        findViewById<android.view.View>(R.id.wx_clean_toast_ok)?.setOnClickListener { finish() }
    }
}
