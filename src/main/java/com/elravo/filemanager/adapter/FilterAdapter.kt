package com.elravo.filemanager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R

/** One choice group of the filter dialog (sizes or dates); the chosen label is shown selected. */
class FilterAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_filter_layout, list) {

    /** The chosen label's position, -1 when none is chosen. */
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_filter_name, item)
        helper.getView<android.view.View>(R.id.tv_filter_name).isSelected =
            helper.adapterPosition - headerLayoutCount == selectedPosition
    }
}
