package com.zensaza.toolwidgets.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zensaza.toolwidgets.R
import com.obraren.step_obraren.StringDecoder

/** The content page of a hot-search title picked on a widget: it shows the title. */
class NewSearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_search)
        // the extra key is the one ModuleWidgetService.goContentDetailPage writes
        findViewById<TextView>(R.id.tv_search_title)!!.text = intent.getStringExtra(StringDecoder.decode(""))
        findViewById<TextView>(R.id.tv_back)!!.setOnClickListener { finish() }
    }
}
