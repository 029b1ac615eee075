/*
 * A LinearLayout that only inflates view_media_empty_layout into itself when constructed and holds
 * no other logic or state.
 */
package com.quavafen.stepaward.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.obraren.company.base.R

class MediaEmptyView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_media_empty_layout, this)
    }
}
