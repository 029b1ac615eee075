/*
 * A LinearLayout whose children come from inflating layout_wifi_open_setting into itself on
 * construction.
 */
package com.obraren.toolmodularui.wifi

import android.content.Context
import android.widget.LinearLayout
import com.obraren.toolmodularui.R

class WiFiStateOneView  constructor(context: Context): LinearLayout(context) {

    init {
        inflate(context, R.layout.layout_wifi_open_setting, this)
    }
}
