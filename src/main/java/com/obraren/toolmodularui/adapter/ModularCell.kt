package com.obraren.toolmodularui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.tool.image.api.load
import com.obraren.toolmodularui.R
import com.obraren.toolmodularui.bean.ModularInner
import unnamed.TextSpanHelper

/**
 * Binds one cell of an inner list, as the templates without spans show it: the image from
 * urlOne (ic_default while loading and on error), titleOne in its colour, then titleTwo.
 */
internal fun bindCell(helper: BaseViewHolder, item: ModularInner) {
    load(helper.getView<ImageView>(R.id.item_iv)) {
        url = item.urlOne
        placeholder = R.drawable.ic_default
        error = R.drawable.ic_default
    }
    helper.setText(R.id.item_tv_title_one, item.titleOne)
        .setTextColor(R.id.item_tv_title_one, TextSpanHelper.parseColor(item.titleOneColor))
    helper.setText(R.id.item_tv_title_two, item.titleTwo)
}
