/*
 * Shows image files grouped by date. Each outer row builds a fresh nested SmartPictureItemAdapter
 * over its group's items and sets the date label. Inner click and long-press events are re-emitted
 * with the outer row index, read when the event fires, while image taps pass straight through.
 * refreshItemAt queues an inner position that the next bind consumes.
 */
package com.elravo.filemanager.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.DateGroup
import com.elravo.filemanager.bean.ImageFileInfo

class ScreenshotsPictureListAdapter :
    BaseQuickAdapter<DateGroup, BaseViewHolder>(R.layout.item_screenshots_picture) {
    var selectListener: ((Int, ImageFileInfo) -> Unit)? =
        null
    var clickListener: ((Int, Int, ImageFileInfo) -> Unit)? =
        null
    var longClickListener: ((Int, Int, ImageFileInfo) -> Unit)? =
        null
    /**
     * This value is handed to each inner adapter when a row binds, so a change only shows on rows
     * that are rebound afterwards.
     */
    var selectable:Boolean = false
    //标记列表中的某一项
    private var pendingPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: DateGroup) {
        val mRvImage = helper.getView<RecyclerView>(R.id.rv_picture_list)
        val adapter = SmartPictureItemAdapter(item.items,selectable)
        // -1 means nothing is queued, and the value is cleared after one use so later binds don't
        // repeat it.
        if(pendingPosition!=-1){
            adapter.notifyItemSafely(pendingPosition)
            pendingPosition = -1
        }
        adapter.clickListener = fun(i, imageFileInfo) {
            clickListener?.invoke(helper.adapterPosition, i, imageFileInfo)
        }
        adapter.longClickListener = fun(i, imageFileInfo) {
            longClickListener?.invoke(helper.adapterPosition, i, imageFileInfo)
        }
        adapter.selectListener = selectListener
        mRvImage.adapter =adapter
        helper.setText(R.id.tv_date, item.date)
    }

    fun refreshItemAt(i: Int, position: Int){
        pendingPosition = position
        notifyItemChanged(i)
    }
}
