/*
 * Binds each ModularInner into one row of a three-by-one module, using a layout whose resource id
 * the caller supplies. The base adapter calls convert for every row it shows, and convert passes
 * straight to bindItem. bindItem fills the row in a fixed order: rounded container background,
 * image, first title, then second title. The first title takes titleOne as its text and the result
 * of TextSpanHelper.parseColor on titleOneColor as its colour.
 */
package com.obraren.toolmodularui.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.tool.image.api.load
import com.obraren.toolmodularui.R
import com.obraren.toolmodularui.bean.ModularInner

import unnamed.DensityHelper
import unnamed.TextSpanHelper
import unnamed.ViewVisibility

/**
 * 3*1 3号模板
 *
 */
class Modular3x1ThreeAdapter(layoutResId: Int, data: List<ModularInner>?) :
        BaseQuickAdapter<ModularInner, BaseViewHolder>(layoutResId, data) {

    /**
     * Called by the base adapter with a non-null holder and item; all binding lives in bindItem,
     * which also accepts nullable arguments.
     */
    public override fun convert(helper: BaseViewHolder, item: ModularInner) {
        bindItem(helper, item)
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Returns before touching any view when the holder or the item is null, so the row keeps
     * whatever it showed before.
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

        // Rounded background with a radius of 10 on every corner
        ViewVisibility.setRoundBackground(
            helper.getView<ViewGroup>(R.id.item_layout_container),
            item.backgroundColor,
            "10",
            "10",
            "10",
            "10"
        )

        // Loads urlOne into item_iv, with ic_default set as both the placeholder and the error
        // drawable.
        load(
            helper.getView<ImageView>(R.id.item_iv)
        ) {
            url = item.urlOne
            placeholder = R.drawable.ic_default
            error = R.drawable.ic_default


            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }

        }

        //标题
        helper.setText(R.id.item_tv_title_one, item.titleOne)
                .setTextColor(R.id.item_tv_title_one, TextSpanHelper.parseColor(item.titleOneColor))

        // TextUtils.isEmpty is true for a null or zero-length spanTwo, and only then is title two
        // built from titleTwo. The spannableTextTwo part is coloured with textTwoSpannableColor,
        // then sized from textTwoSpannableSize in dp converted to pixels. "14" gives dpToPx(14f),
        // while a value such as "big" does not parse and falls back to 0f. Otherwise spanTwo is
        // shown as it is.
        if (TextUtils.isEmpty(item.spanTwo)) {
            //标题
            helper.setText(
                    R.id.item_tv_title_two,
                    TextSpanHelper.setTextSize(
                            TextSpanHelper.setForegroundColor(
                                    TextSpanHelper.toSpannable(item.titleTwo),
                                    item.spannableTextTwo,
                                    item.textTwoSpannableColor
                            ), item.spannableTextTwo, DensityHelper.dpToPx(item.textTwoSpannableSize.toFloatOrNull() ?: 0f))
            )
        } else {
            //标题
            helper.setText(
                    R.id.item_tv_title_two,
                    item.spanTwo
            )
        }

        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

}
