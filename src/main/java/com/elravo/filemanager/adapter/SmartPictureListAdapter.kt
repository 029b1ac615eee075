/*
 * Uses the same date-grouped nested layout as the screenshots list, but with no date label and no
 * long-press forwarding, and selection mode is on by default. Inner check-icon clicks are
 * re-emitted with the outer row index.
 */
package com.elravo.filemanager.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.DateGroup
import com.elravo.filemanager.bean.ImageFileInfo

class SmartPictureListAdapter :
    BaseQuickAdapter<DateGroup, BaseViewHolder>(R.layout.item_smart_picture) {
    var selectListener: ((Int, ImageFileInfo) -> Unit)? = null
    var clickListener: ((Int, Int, ImageFileInfo) -> Unit)? = null
    //标记列表中的某一项
    private var pendingPosition: Int = -1
    var selectable = true

    override fun convert(helper: BaseViewHolder, item: DateGroup) {
        // Captured once at bind time, so a row that moves without being rebound reports its old
        // index.
        val nPosition = helper.adapterPosition
        val mRvImage = helper.getView<RecyclerView>(R.id.rv_picture_list)
        val mImageAdapter = SmartPictureItemAdapter(item.items,selectable)

        if(pendingPosition!=-1){
            mImageAdapter.notifyItemSafely(pendingPosition)
            pendingPosition = -1
        }
        mImageAdapter.clickListener = fun(selectPosition, imageFileInfo) {
            clickListener?.invoke(nPosition,selectPosition, imageFileInfo)
        }
        mImageAdapter.selectListener = selectListener
        mRvImage.adapter = mImageAdapter
    }

    /**
     * i is the outer group row to rebind and position is the picture inside it; for example,
     * refreshItemAt(2, 5) rebinds group 2 and notifies picture 5 of its new inner adapter.
     */
    fun refreshItemAt(i: Int, position: Int){
        pendingPosition = position
        notifyItemChanged(i)
    }
}
