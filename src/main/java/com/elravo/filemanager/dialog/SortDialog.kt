/*
 * Offers three sort choices, by name, date or size, stored as the isSelected state of three rows.
 * Row clicks go through onClick to updateSelection, which leaves only the clicked row selected. OK
 * maps that row to a SortType, passes it to the listener and closes the dialog. With no row
 * selected, OK shows a toast and the dialog stays open, and cancel closes it without calling the
 * listener.
 */
package com.elravo.filemanager.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.SortType
import com.obraren.step_obraren.StringDecoder

/**
 * 排序弹窗
 */
class SortDialog(context: Context) : BaseDialog(context),View.OnClickListener {
    /**
     * 排序按钮监听
     */
    private var sortListener: ((SortType?) -> Unit)? = null

    /**
     * The parameter is nullable, yet after the empty-selection guard one branch always matches, so
     * this dialog passes a non-null type.
     */
    fun setSortListener(listener: (SortType?) -> Unit) { sortListener = listener }

    init {
        setContentView(R.layout.dialog_sort_layout)
        initViews()
    }

    private fun initViews() {
        //关闭弹窗
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { view ->
            dismiss()
        }
        //选择排序方式
        findViewById<LinearLayout>(R.id.ll_sort_name)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_sort_date)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_sort_size)!!.setOnClickListener(this)
        //确定排序
        findViewById<TextView>(R.id.tv_ok)!!.setOnClickListener { view ->
            if (!findViewById<LinearLayout>(R.id.ll_sort_name)!!.isSelected&&!findViewById<LinearLayout>(R.id.ll_sort_size)!!.isSelected&&!findViewById<LinearLayout>(R.id.ll_sort_date)!!.isSelected){
                // No row is selected, so nothing is reported.
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }

            // Only one row can be selected, so the order of these checks does not change the
            // result.
            var type:SortType?=null
            if(findViewById<LinearLayout>(R.id.ll_sort_name)!!.isSelected){
                type=SortType.Name
            }else if(findViewById<LinearLayout>(R.id.ll_sort_size)!!.isSelected){
                type=SortType.Size
            }else if(findViewById<LinearLayout>(R.id.ll_sort_date)!!.isSelected){
                type=SortType.Date
            }
            sortListener?.invoke(type)
            dismiss()
        }
    }

    override fun onClick(view: View?) {
        // Clicks from any other view leave the selection unchanged.
        if (view?.id==R.id.ll_sort_name||view?.id==R.id.ll_sort_date||view?.id==R.id.ll_sort_size){
            updateSelection(view)
        }
    }
    /**
     * 更新排序方式选中的视图
     */
    private fun updateSelection(view: View?) {
        // Clearing all three rows first keeps at most one row selected.
        findViewById<LinearLayout>(R.id.ll_sort_name)?.isSelected=false
        findViewById<LinearLayout>(R.id.ll_sort_date)?.isSelected=false
        findViewById<LinearLayout>(R.id.ll_sort_size)?.isSelected=false
        view?.isSelected=true
    }


}
