package com.elravo.filemanager.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.ViewLayoutType
import com.zp.z_file.content.ZFileBean

/**
 * The audio files as a list (name, size, date, a details button) or a grid (name). In delete mode
 * each row shows its check mark; a tap on it toggles the file, a tap on details opens its details.
 */
class AudioListAdapter(
    list: ArrayList<ZFileBean>?,
    @LayoutRes layout: Int,
    private val layoutType: ViewLayoutType,
    private var deleteMode: Boolean
) : BaseQuickAdapter<ZFileBean, BaseViewHolder>(layout, list) {

    private var detailsClickListener: ((Int) -> Unit)? = null
    private var checkClickListener: ((Int) -> Unit)? = null

    fun setOnDetailsClickListener(listener: (Int) -> Unit) {
        detailsClickListener = listener
    }

    fun setOnCheckClickListener(listener: (Int) -> Unit) {
        checkClickListener = listener
    }

    fun changeDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
    }

    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        val position = helper.adapterPosition - headerLayoutCount
        helper.setText(R.id.item_tv_title, item.fileName)
        val list = layoutType == ViewLayoutType.List
        if (list) {
            helper.setText(R.id.tv_size, item.size)
            helper.setText(R.id.item_tv_date, item.date)
            helper.getView<View>(R.id.iv_more).setOnClickListener { detailsClickListener?.invoke(position) }
        }
        helper.setImageResource(
            R.id.iv_is_select,
            when {
                list && item.isDelete -> R.drawable.ic_list_select
                list -> R.drawable.ic_list_normal
                item.isDelete -> R.drawable.ic_grid_select
                else -> R.drawable.ic_grid_normal
            }
        )
        helper.getView<View>(R.id.iv_is_select).apply {
            visibility = if (deleteMode) View.VISIBLE else View.GONE
            setOnClickListener { checkClickListener?.invoke(position) }
        }
    }
}
