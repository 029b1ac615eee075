/*
 * Binds ScanItem rows into the item_scan layout through BaseQuickAdapter, filling the title,
 * description and icon from each item. The row at the final position gets its own backgrounds,
 * button text and grey button color, while every other row shows the GO style.
 */
package com.image.scanner.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.image.scanner.R
import com.image.scanner.bean.ScanItem

class ScanAdapter(datas: MutableList<ScanItem>) :
    BaseQuickAdapter<ScanItem, BaseViewHolder>(R.layout.item_scan, datas) {
    /**
     * This holds the same list reference the adapter was given, so the size check below sees items
     * added to or removed from that list.
     */
    private val items = datas

    override fun convert(helper: BaseViewHolder, item: ScanItem) {
        // With 5 items, only position 4 takes this branch; each branch sets all four properties so
        // a recycled view never keeps the other style.
        if (helper.adapterPosition == items.size - 1) {
            //the last one
            helper.setBackgroundRes(R.id.cl_root, R.drawable.bg_scan_cldce1e_round10)
            helper.setText(R.id.tv_go, "敬请期待")
            helper.setTextColor(R.id.tv_go, Color.parseColor("#828A9A"))
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_scan_go_clc9d2de_round15)
        } else {
            helper.setBackgroundRes(R.id.cl_root, R.drawable.bg_scan_options)
            helper.setText(R.id.tv_go, "GO")
            helper.setTextColor(R.id.tv_go, Color.parseColor("#77A6E6"))
            helper.setBackgroundRes(R.id.tv_go, R.drawable.bg_scan_go)
        }
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_desc, item.description)
        helper.setImageResource(R.id.iv_icon, item.icon)
    }
}
