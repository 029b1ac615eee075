/*
 * Shows a filter picker with two grids, one of four size ranges and one of four date ranges. Each
 * grid allows at most one choice, held in its adapter's selectedPosition, where -1 means none. On
 * confirm, the chosen positions become a byte range and a date threshold, with null for any group
 * left unset, and go to the confirm listener. Reset clears both grids and calls the reset
 * listener. Both listeners are optional, and a null one is skipped.
 */
package com.elravo.filemanager.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.elravo.filemanager.R
import com.elravo.filemanager.adapter.FilterAdapter
import com.quavafen.stepaward.base.utils.DateTimeUtils
import com.obraren.step_obraren.StringDecoder

class FilterDialog(context: Context) : BaseDialog(context) {
    /**
     * 确认按钮监听
     */
    private var confirmListener: ((Long?, Long?, Long?) -> Unit)? = null

    fun setConfirmListener(listener: (Long?, Long?, Long?) -> Unit) { confirmListener = listener }

    /**
     * 重置按钮监听
     */
    private var resetListener: (() -> Unit)? = null

    fun setResetListener(listener: () -> Unit) { resetListener = listener }

    /** 文件大小类型 */
    private val sizeTinyLabel = StringDecoder.decode("")
    private val sizeSmallLabel = StringDecoder.decode("")
    private val sizeMediumLabel = StringDecoder.decode("")
    private val sizeLargeLabel = StringDecoder.decode("")

    /** 日期类型 */
    private val dayMillis = 24 * 60 * 60 * 1000L
    private val dateTodayLabel = StringDecoder.decode("")
    private val dateLast3DaysLabel =StringDecoder.decode("")
    private val dateLast7DaysLabel = StringDecoder.decode("")
    private val dateLast30DaysLabel = StringDecoder.decode("")

    /**
     * The list order sets the grid positions: position 0 is the tiny range and position 3 is the
     * large range.
     */
    private val sizeLabels: List<String> = arrayListOf(
        sizeTinyLabel,
        sizeSmallLabel,
        sizeMediumLabel,
        sizeLargeLabel
    )

    private val dateLabels: List<String> = arrayListOf(
        dateTodayLabel,
        dateLast3DaysLabel,
        dateLast7DaysLabel,
        dateLast30DaysLabel
    )

    /**
     * The casts succeed because arrayListOf returns an ArrayList.
     */
    private val sizeAdapter: FilterAdapter by lazy { FilterAdapter(sizeLabels as ArrayList<String>) }
    private val dateAdapter: FilterAdapter by lazy { FilterAdapter(dateLabels as ArrayList<String>) }

    init {
        // The layout must be set before initViews, or the !! lookups there throw.
        setContentView(R.layout.dialog_filter_layotu)
        initViews()
    }

    private fun initViews() {
        //关闭弹窗
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { view ->
            dismiss()
        }

        //文件大小Recycler
        findViewById<RecyclerView>(R.id.recycler_view_size)!!.apply {
            layoutManager = GridLayoutManager(this@FilterDialog.context,2)
            adapter=sizeAdapter
        }
        // Stores the tapped position and redraws every item, so a new tap replaces the old choice
        // instead of adding one.
        sizeAdapter.setOnItemClickListener { adapter, view, position ->
            sizeAdapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }
        //日期Recycler
        findViewById<RecyclerView>(R.id.recycler_view_date)!!.apply {
            layoutManager = GridLayoutManager(this@FilterDialog.context,2)
            adapter=dateAdapter
        }
        dateAdapter.setOnItemClickListener { adapter, view, position ->
            dateAdapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }

        //重置
        findViewById<TextView>(R.id.tv_reset)!!.setOnClickListener { view ->
            dateAdapter.selectedPosition = -1
            dateAdapter.notifyDataSetChanged()
            sizeAdapter.selectedPosition = -1
            sizeAdapter.notifyDataSetChanged()
            // Both grids are cleared before the listener runs, and confirm is never called on
            // reset.
            resetListener?.invoke()
            dismiss()
        }
        //确定
        findViewById<TextView>(R.id.tv_ok)!!.setOnClickListener { view ->
            //未选择任何筛选条件
            if (dateAdapter.selectedPosition==-1&&sizeAdapter.selectedPosition==-1){
                // At least one group must be chosen; otherwise a toast appears and the dialog
                // stays open.
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            var startSize: Long? = null
            var endSize: Long? = null
            if (sizeAdapter.selectedPosition!=-1){
                // The label at the chosen position is matched against the label fields. Since 1
                // shl 20 = 1,048,576, tiny is 0..1,048,575, small is 1,048,576..5,242,880, medium
                // is 5,242,880..10,485,760, and large runs from 10,485,760 up to Long.MAX_VALUE.
                when(sizeLabels[sizeAdapter.selectedPosition]){
                    sizeTinyLabel -> {//0 ~ 1M
                        startSize = 0
                        endSize = (1 shl 20) - 1L
                    }
                    sizeSmallLabel -> {//1M ~ 5M
                        startSize = (1 shl 20).toLong()
                        endSize = 5 * (1 shl 20).toLong()
                    }
                    sizeMediumLabel -> {//5M ~ 10M
                        startSize = 5 * (1 shl 20).toLong()
                        endSize = 10 * (1 shl 20).toLong()
                    }
                    sizeLargeLabel -> {//10M+
                        startSize = 10 * (1 shl 20).toLong()
                        endSize = Long.MAX_VALUE
                    }
                }
            }

            var date: Long? = null
            if (dateAdapter.selectedPosition!=-1){
                when (dateLabels[dateAdapter.selectedPosition]) {
                    // Each option moves todayStartMillis() back by whole days; for example, the
                    // 7-day option subtracts 7 × 86,400,000 = 604,800,000 ms.
                    dateTodayLabel          -> date = DateTimeUtils.todayStartMillis()          // 今天
                    dateLast3DaysLabel      -> date = DateTimeUtils.todayStartMillis() - 3 * dayMillis   // 近3天
                    dateLast7DaysLabel      -> date = DateTimeUtils.todayStartMillis() - 7 * dayMillis   // 近7天
                    dateLast30DaysLabel     -> date = DateTimeUtils.todayStartMillis() - 30 * dayMillis  // 近30天
                }
            }
            // The dialog closes only after the listener returns.
            confirmListener?.invoke(startSize, endSize, date)
            dismiss()
        }
    }
}
