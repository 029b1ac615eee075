/*
 * Binds ZFileBean items to list or grid rows, picking one of four row layouts by comparing
 * viewType with decoded keys. Every branch shows the item's image or type icon and a selection
 * mark, whose image depends on item.isDelete and gridStyle and whose visibility follows
 * selectMode. setSelectMode flips selectMode and rebinds every row, so marks appear or hide
 * together. Clicks reach the callbacks set by setItemClickListener and setSelectClickListener.
 * Selection callbacks get the adapter position minus headerLayoutCount, while the more-button
 * callback gets the raw adapter position.
 */
package com.elravo.filemanager.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.obraren.step_obraren.StringDecoder
import com.zp.z_file.common.ImageLoader
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.FileUtils
import unnamed.ExcelDoc
import unnamed.PdfDoc
import unnamed.PptDoc
import unnamed.WordDoc

/**
 * viewType and gridStyle are fixed for the adapter's life; the same items list is handed to
 * BaseQuickAdapter as its data.
 */
class ItemsAdapter(@LayoutRes layout: Int, private var viewType: String, private var items: MutableList<ZFileBean>, private var gridStyle: Boolean = false) : BaseQuickAdapter<ZFileBean, BaseViewHolder>(layout, items) {

    /**
     * Called with the raw adapter position when the more button of a document row is tapped; null
     * means taps do nothing.
     */
    private var itemClickListener: Function1<Int, Unit>? = null
    /**
     * Called with the item index (adapter position minus header count) when a row's selection mark
     * is tapped.
     */
    private var selectClickListener: Function1<Int, Unit>? = null
    /**
     * Only changed through setSelectMode, which also refreshes the rows so the marks match it.
     */
    private var selectMode: Boolean = false

    fun setItemClickListener(itemClickListener: Function1<Int, Unit>?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Treats duration as seconds and splits it into hour, minute and second, dropping whole days.
     * For example, 90061 gives day 1, rest 3661, then hour 1, min 1, second 1. Negative values
     * fall into the last branch.
     */
    fun formatDuration(duration: Long): String? {
        var hour: Long = 0
        var min: Long = 0
        var second: Long = 0
        //超过1day
        if (duration >= 60 * 60 * 24) {
            // whole days are not shown, only what is left of the last day
            val day = duration / (60 * 60 * 24)
            // rest is the part of the last day, always in the range 0 to 86399.
            val rest = duration - day * 24 * 60 * 60
            if (rest >= 60 * 60) {
                hour = rest / (60 * 60)
                // Taking duration modulo 3600 gives the same minutes as rest would, because day *
                // 86400 is a multiple of 3600.
                min = duration % (60 * 60) / (60)
                second = duration % 60
            } else {
                min = rest / (60)
                second = rest % 60
            }
        } else if (duration < 60 * 60 * 24 && duration >= 60 * 60) {
            hour = duration / (60 * 60)
            min = duration % (60 * 60) / (60)
            second = duration % 60
        } else if (duration < 60 * 60) {
            min = duration / (60)
            second = duration % 60
        }

        // Each part below 10 gets the decoded prefix put in front; parts of 10 or more are printed
        // as they are, and the three parts are joined with ':'.
        return ((if (hour < 10) {
            StringDecoder.decode("") + hour
        } else {
            hour
        }).toString() + ':' + (if (min < 10) {
            StringDecoder.decode("") + min
        } else {
            min
        }) + ':' + if (second < 10) {
            StringDecoder.decode("") + second
        } else {
            second
        })
    }
    /**
     * Binds one row. The first branch whose decoded key equals viewType runs; if none matches,
     * nothing in the row is set.
     */
    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        when (viewType) {
            StringDecoder.decode("") -> {
                val ivIcon = helper.getView<ImageView>(R.id.item_icon)
                val ivSelect = helper.getView<ImageView>(R.id.iv_is_select)
                ImageLoader.getInstance().load(item.filePath,ivIcon)
                ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
                // isDelete is nullable, so only an explicit true shows the selected mark.
                ivSelect.setImageResource(if (item.isDelete == true) {
                    R.drawable.ic_grid_select
                } else {
                    R.drawable.ic_grid_normal
                })
                ivSelect.setOnClickListener {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // right after rows move; subtracting headerLayoutCount turns it into an index
                    // in items.
                    selectClickListener?.invoke(helper.adapterPosition - headerLayoutCount)
                }
            }
            StringDecoder.decode("") -> {
                val ivIcon = helper.getView<ImageView>(R.id.item_icon)
                ImageLoader.getInstance().load(item.filePath,ivIcon)
                helper.setText(R.id.item_tv_title, item.fileName)
                val ivSelect = helper.getView<ImageView>(R.id.iv_is_select)
                // Only the list layout has size and duration views and uses the list-style mark;
                // the grid layout uses the grid-style mark.
                if (!gridStyle) {
                    helper.setText(R.id.tv_size, item.size)
                    // originalduration goes through formatDuration, so any length of a day or more
                    // shows only the remainder within the last day.
                    helper.setText(R.id.item_tv_date, formatDuration(item.originalduration))
                    ivSelect.setImageResource(if (item.isDelete == true) {
                        R.drawable.ic_list_select
                    } else {
                        R.drawable.ic_list_normal
                    })
                } else {
                    ivSelect.setImageResource(if (item.isDelete == true) {
                        R.drawable.ic_grid_select
                    } else {
                        R.drawable.ic_grid_normal
                    })
                }
                ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
                ivSelect.setOnClickListener {
                    selectClickListener?.invoke(helper.adapterPosition - headerLayoutCount)
                }
            }
            // The icon is chosen from the type FileUtils reports for the path; any type other than
            // the four document kinds gets the text icon.
            StringDecoder.decode("")  -> {
                    val icon = when (FileUtils.getFileType(item.filePath)) {
                        is WordDoc -> R.drawable.ic_document_doc
                        is ExcelDoc -> R.drawable.ic_document_xls
                        is PptDoc -> R.drawable.ic_document_ppt
                        is PdfDoc -> R.drawable.ic_document_pdf
                        else -> R.drawable.ic_document_txt
                    }

                val name = item.fileName
                val ivSelect = helper.getView<ImageView>(R.id.iv_is_select)
                    helper.setImageResource(R.id.iv_document_icon, icon)
                    helper.setText(R.id.tv_document_name, name)
                    ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
                    if (!gridStyle) {
                        helper.setText(R.id.tv_document_time, item.date)
                        // Read as nullable and only wired when present, so a list layout without a
                        // more button still binds.
                        val ivMore: ImageView? = helper.getView(R.id.iv_more)
                        ivMore?.setOnClickListener {
                            // This callback gets the raw position, without the header offset that
                            // the selection callbacks subtract.
                            itemClickListener?.invoke(helper.adapterPosition)
                        }
                        ivSelect.setImageResource(if (item.isDelete == true) {
                            R.drawable.ic_list_select
                        } else {
                            R.drawable.ic_list_normal
                        })
                    } else {
                        ivSelect.setImageResource(if (item.isDelete == true) {
                            R.drawable.ic_grid_select
                        } else {
                            R.drawable.ic_grid_normal
                        })
                    }
                    ivSelect.setOnClickListener {
                        selectClickListener?.invoke(helper.adapterPosition - headerLayoutCount)
                    }
                }
            // Binds the same views and runs the same steps as the branch above, under a different
            // decoded key.
            StringDecoder.decode("") -> {
                    val icon = when (FileUtils.getFileType(item.filePath)) {
                        is WordDoc -> R.drawable.ic_document_doc
                        is ExcelDoc -> R.drawable.ic_document_xls
                        is PptDoc -> R.drawable.ic_document_ppt
                        is PdfDoc -> R.drawable.ic_document_pdf
                        else -> R.drawable.ic_document_txt
                    }

                val name = item.fileName
                val ivSelect = helper.getView<ImageView>(R.id.iv_is_select)
                    helper.setImageResource(R.id.iv_document_icon, icon)
                    helper.setText(R.id.tv_document_name, name)
                    ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
                    if (!gridStyle) {
                        helper.setText(R.id.tv_document_time, item.date)
                        val ivMore: ImageView? = helper.getView(R.id.iv_more)
                        ivMore?.setOnClickListener {
                            itemClickListener?.invoke(helper.adapterPosition)
                        }
                        ivSelect.setImageResource(if (item.isDelete == true) {
                            R.drawable.ic_list_select
                        } else {
                            R.drawable.ic_list_normal
                        })
                    } else {
                        ivSelect.setImageResource(if (item.isDelete == true) {
                            R.drawable.ic_grid_select
                        } else {
                            R.drawable.ic_grid_normal
                        })
                    }
                ivSelect.setOnClickListener {
                    selectClickListener?.invoke(helper.adapterPosition - headerLayoutCount)
                }
            }

        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, which is what makes every mark show or hide at once.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        notifyDataSetChanged()
    }


    /**
     * Passing null stops selection taps from reporting anything.
     */
    fun setSelectClickListener(selectClickListener: Function1<Int, Unit>?) {
        this.selectClickListener = selectClickListener
    }
}
