/*
 * Fills one row of another three-by-one module from a ModularInner, with the row layout chosen by
 * whoever builds the adapter. The binding is the same as in the three-by-one adapter. convert
 * passes the holder and item to bindItem. bindItem then sets, in order, a rounded background from
 * backgroundColor, the urlOne image, title one with its parsed colour, and title two either as
 * spanTwo or as a span built from titleTwo.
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
 * 3*1 2号模板
 *
 */
class Modular3x1TwoAdapter(layoutResId: Int, data: List<ModularInner>?) :
        BaseQuickAdapter<ModularInner, BaseViewHolder>(layoutResId, data) {
    /**
     * Entry point used by the base adapter for each bound row; the real work happens in bindItem.
     */
    public override fun convert(helper: BaseViewHolder, item: ModularInner) {
        bindItem(helper, item)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * A null holder or null item ends the method early, and no view of the row is changed.
     */
    protected fun bindItem(helper: BaseViewHolder?, item: ModularInner?) {
        if (helper == null) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        if (item == null) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                println("i am a java")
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

        // The image view gets urlOne, and ic_default serves as both placeholder and error image.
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

        // A non-empty spanTwo is shown as it is. When spanTwo is null or empty, titleTwo is turned
        // into a span. The result of the colour step on spannableTextTwo is passed into the size
        // step, so the colour is applied first. The size comes from textTwoSpannableSize parsed as
        // dp: "12" becomes dpToPx(12f), and text that is not a number becomes 0f.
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
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
