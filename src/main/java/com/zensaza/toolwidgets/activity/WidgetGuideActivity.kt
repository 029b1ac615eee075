package com.zensaza.toolwidgets.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zensaza.toolwidgets.R
import com.obraren.step_obraren.StringDecoder
import unnamed.WidgetBridge

/** How to add the app's widget, with a button that asks the launcher to add it (at once when opened with autoShow). */
class WidgetGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_guide)
        findViewById<android.view.View>(R.id.tv_add_widget)!!.setOnClickListener { addWidget() }
        // the extra key is the one ModuleWidgetService.openWidgetGuide writes
        if (intent.getBooleanExtra(StringDecoder.decode(""), false)) {
            addWidget()
        }
    }

    private fun addWidget() {
        WidgetBridge().launch(this, true) {
            WidgetBridge.setFlag(true)
            finish()
        }
    }
}
