/*
 * Binds each ModularInner into the fixed layout item_4x1_one for a four-by-one list. Each row gets
 * an image loaded from urlOne and a first title coloured by parsing titleOneColor. This adapter
 * sets no container background and no second title.
 */
package com.obraren.toolmodularui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.tool.image.api.load
import com.obraren.toolmodularui.R
import com.obraren.toolmodularui.bean.ModularInner

import unnamed.TextSpanHelper

/**
 * 4*1通用列表适配器
 *
 */
class Modular4x1Adapter(data: List<ModularInner>?) : BaseQuickAdapter<ModularInner, BaseViewHolder>(
        R.layout.item_4x1_one, data) {

    /**
     * Called by the base adapter for every bound row and delegates to bindItem.
     */
    public override fun convert(helper: BaseViewHolder, item: ModularInner) {
         bindItem(helper, item)
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Exits without binding when either argument is null.
     */
    protected fun bindItem(helper: BaseViewHolder?, item: ModularInner?) {
        if (helper == null) {
            for (i in 0..9) {

            }
            return
        }
        if (item == null) {
            for (i in 0..9) {

            }
            return
        }
        // Shows urlOne in item_iv, with ic_default as both placeholder and error image.
        load(
            helper.getView<ImageView>(R.id.item_iv)
        ) {
            url = item.urlOne
            placeholder = R.drawable.ic_default
            error = R.drawable.ic_default
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        //标题
        helper.setText(R.id.item_tv_title_one, item.titleOne)
                .setTextColor(R.id.item_tv_title_one, TextSpanHelper.parseColor(item.titleOneColor))
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
