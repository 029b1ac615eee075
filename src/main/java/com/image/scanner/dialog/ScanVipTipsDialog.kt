/*
 * Shows a configurable tip dialog with three exits. A confirm area calls onScanClick, a cancel
 * area calls onVipClick, and a close icon only dismisses. onCreate fills the icon, title and
 * content from private fields and picks the confirm label from the title. Each tap, and the dialog
 * being shown, sends an EventTracker event whose pop title comes from popupTitle; that title gets
 * a prefix when fromResultPage is set.
 */
package com.image.scanner.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.image.scanner.R
import com.quavafen.stepaward.base.utils.EventTracker

class ScanVipTipsDialog protected constructor(
    context: Context
) : AppCompatDialog(context) {

    interface OnTipsActionListener {
        fun onVipClick()
        fun onScanClick()
    }

    /**
     * onCreate reads these fields when it builds the view, so they must hold their final values
     * before the dialog is first shown. An empty title also gives an empty pop title.
     */
    private var iconRes: Int = 0
    private var title: String = ""
    private var content: String = ""
    private var fromResultPage = false
    private var listener: OnTipsActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_vip_tips, null)
        setContentView(view)
        
        setupWindow()
        
        // 设置图标
        view.findViewById<ImageView>(R.id.iv_dialog_icon)!!.setImageResource(iconRes)
        
        // 设置标题
        view.findViewById<TextView>(R.id.tv_dialog_title)!!.text = title
        
        // 设置内容
        view.findViewById<TextView>(R.id.tv_dialog_content)!!.text = content
        
        // 设置确定按钮文字
        val confirmText = if (title == "测距量高") "去测量" else "去拍照"
        view.findViewById<TextView>(R.id.tv_dialog_confirm)!!.text = confirmText
        
        // 确定按钮
        view.findViewById<LinearLayout>(R.id.ll_dialog_confirm)!!.setOnClickListener { v ->
            listener?.onScanClick()
            dismiss()
            // Each area calls its listener, if one is set, before dismissing, then logs the tap
            // with its own module label.
            EventTracker.track("pop_click", "pop_title", popupTitle, "ck_module", "去扫描")
        }
        
        // 取消按钮（开通会员）
        view.findViewById<LinearLayout>(R.id.ll_dialog_cancel)!!.setOnClickListener { v ->
            listener?.onVipClick()
            dismiss()
            EventTracker.track("pop_click", "pop_title", popupTitle, "ck_module", "开通会员")
        }
        
        // 关闭按钮
        view.findViewById<ImageView>(R.id.iv_dialog_close)!!.setOnClickListener { v ->
            dismiss()
            // The close icon notifies no listener and only records the tap.
            EventTracker.track("pop_click", "pop_title", popupTitle, "ck_module", "点击关闭")
        }
        
        EventTracker.track("pop_show", "pop_title", popupTitle)
    }
    
    private fun setupWindow() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        
        window?.let { w ->
            w.setBackgroundDrawableResource(android.R.color.transparent)
            
            val layoutParams = w.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams?.gravity = Gravity.CENTER
            w.attributes = layoutParams
        }
    }
    
    /**
     * Computed on every read. For example, fromResultPage true with title "A" gives "结果页A", while
     * false gives just "A".
     */
    private val popupTitle: String
        get() = if (fromResultPage) "结果页$title" else title
}
