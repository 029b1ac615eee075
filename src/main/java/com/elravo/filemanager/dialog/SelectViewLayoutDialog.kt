/*
 * Lets the user pick a list or grid layout, stored as the isSelected state of two row views. Row
 * taps go through onClick, which leaves only the tapped row selected. OK reports List or Grid to
 * the listener and closes the dialog, while cancel closes it without reporting.
 */
package com.elravo.filemanager.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.ViewLayoutType
import com.obraren.step_obraren.StringDecoder

class SelectViewLayoutDialog(context: Context) : BaseDialog(context),View.OnClickListener {

    private var viewLayoutListener: ((ViewLayoutType) -> Unit)? = null

    fun setViewLayoutListener(listener: (ViewLayoutType) -> Unit) { viewLayoutListener = listener }

    init {
        setContentView(R.layout.dialog_viewlayout_layotu)
        initViews()
    }

    private fun initViews() {
        //关闭弹窗
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { view ->
            dismiss()
        }
        //确定视图布局
        findViewById<TextView>(R.id.tv_ok)?.setOnClickListener { view ->
            if (!findViewById<LinearLayout>(R.id.ll_list)!!.isSelected&&!findViewById<LinearLayout>(R.id.ll_grid)!!.isSelected){
                // If neither row is selected, a toast appears and the dialog stays open.
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }

            // The list row is checked first, but onClick never leaves both rows selected.
            if(findViewById<LinearLayout>(R.id.ll_list)!!.isSelected){
                viewLayoutListener?.invoke(ViewLayoutType.List)
            }else if(findViewById<LinearLayout>(R.id.ll_grid)!!.isSelected){
                viewLayoutListener?.invoke(ViewLayoutType.Grid)
            }
            dismiss()
        }
        //选择视图布局
        findViewById<LinearLayout>(R.id.ll_list)?.setOnClickListener(this)
        // Both rows use this dialog as their click listener, so taps reach onClick.
        findViewById<LinearLayout>(R.id.ll_grid)?.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        if (view?.id==R.id.ll_list||view?.id==R.id.ll_grid){
            // Clearing both rows before selecting the tapped one makes the rows act like a radio
            // group.
            clearSelection()
            view?.isSelected = true
        }
    }
    private fun clearSelection() {
        findViewById<LinearLayout>(R.id.ll_list)?.isSelected = false
        findViewById<LinearLayout>(R.id.ll_grid)?.isSelected = false
    }

}
