/*
 * Shows scan-type labels and highlights one selected entry: that row gets white bold text and a
 * visible indicator, while all other rows get grey normal text and no indicator.
 */
package com.image.scanner.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.image.scanner.R

class ScanTypeAdapter(datas: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scan_type, datas) {
    val types = datas
    /**
     * Starting at 0 highlights the first label before any selection is made.
     */
    private var selectedPosition = 0
    private var selectedColor = Color.WHITE
    private var normalColor = Color.parseColor("#999999")

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Every row is rebound, because both the previously selected row and the new one change
        // appearance.
        notifyDataSetChanged()
    }



    override fun convert(helper: BaseViewHolder, item: String) {
        // The chosen style also serves as the selected flag for the text color and the indicator
        // below.
        val bold = if (helper.adapterPosition == selectedPosition) Typeface.BOLD else Typeface.NORMAL
        val tv = helper.getView<TextView>(R.id.tv_scan_type)
        tv.text = item
        tv.setTextColor(if (bold == Typeface.BOLD) selectedColor else normalColor)
        tv.typeface = Typeface.defaultFromStyle(bold)

        val bShow = bold == Typeface.BOLD
        helper.setVisible(R.id.iv_indicator, bShow)

    }

}
