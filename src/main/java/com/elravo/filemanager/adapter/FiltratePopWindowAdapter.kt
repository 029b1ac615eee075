package com.elravo.filemanager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.FilterItem

/** The rows of a list's menu (refresh, sort, list/grid, filter): icon and name. */
class FiltratePopWindowAdapter(list: ArrayList<FilterItem>) :
    BaseQuickAdapter<FilterItem, BaseViewHolder>(R.layout.item_filtrate_layout, list) {

    override fun convert(helper: BaseViewHolder, item: FilterItem) {
        helper.setImageResource(R.id.iv_filtrate_icon, item.icon)
        helper.setText(R.id.tv_filtrate_name, item.str)
    }
}
