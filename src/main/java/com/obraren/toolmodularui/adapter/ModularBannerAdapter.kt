/*
 * Fills banner rows from a list of ModularInner using the fixed layout item_banner_one. convert
 * passes each row to bindItem. bindItem loads only the image from urlOne into item_iv and sets no
 * text or background.
 */
package com.obraren.toolmodularui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.tool.image.api.load
import com.obraren.toolmodularui.R
import com.obraren.toolmodularui.bean.ModularInner

/**
 * BannerAdapter
 *
 */
class ModularBannerAdapter(data: List<ModularInner>?) :
        BaseQuickAdapter<ModularInner, BaseViewHolder>(R.layout.item_banner_one, data) {

    /**
     * The base adapter calls this for each shown row, and bindItem does the binding.
     */
    public override fun convert(helper: BaseViewHolder, item: ModularInner) {
        bindItem(helper, item)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * A null holder or item returns early and leaves the row unchanged.
     */
    protected fun bindItem(helper: BaseViewHolder?, item: ModularInner?) {
        if (helper == null) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        if (item == null) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        // ic_default is set as both the placeholder during loading and the error image for urlOne.
        load(
            helper.getView<ImageView>(R.id.item_iv)
        ) {
            url = item.urlOne

            placeholder = R.drawable.ic_default
            error = R.drawable.ic_default
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        for (i in 0..9) {

        }
    }
}
