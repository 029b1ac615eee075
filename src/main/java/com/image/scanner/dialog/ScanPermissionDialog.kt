/*
 * Explains the camera permission in a dialog that cannot be cancelled and has two exits. The
 * confirm button calls OnPermissionListener.onOpenPermission; the close icon only dismisses. The
 * dialog requests no permission itself and leaves that to the listener. Showing the dialog and
 * each tap send an EventTracker event under the same pop title.
 */
package com.image.scanner.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.image.scanner.R
import com.quavafen.stepaward.base.utils.EventTracker

class ScanPermissionDialog(
    context: Context,
    private val listener: OnPermissionListener?
) : AppCompatDialog(context) {

    interface OnPermissionListener {
        fun onOpenPermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_permission, null)
        setContentView(view)
        
        setupWindow()
        
        // 开启权限按钮
        view.findViewById<TextView>(R.id.tv_permission_confirm)!!.setOnClickListener { v ->
            listener?.onOpenPermission()
            // The listener is called first, then the dialog is dismissed and the tap is tracked; a
            // null listener still closes the dialog.
            dismiss()
            EventTracker.track("pop_click", "pop_title", "摄像头权限说明", "ck_module", "开启权限")
        }
        
        // 关闭按钮
        view.findViewById<ImageView>(R.id.iv_dialog_close)!!.setOnClickListener { v ->
            dismiss()
            // The close path skips the listener entirely, so callers learn nothing when the user
            // declines here.
            EventTracker.track("pop_click", "pop_title", "摄像头权限说明", "ck_module", "关闭")
        }
        
        EventTracker.track("pop_show", "pop_title", "摄像头权限说明")
    }
    
    private fun setupWindow() {
        setCanceledOnTouchOutside(false)
        // Since the dialog is not cancelable, both buttons must call dismiss explicitly or it
        // would stay on screen.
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
    
    override fun show() {
        super.show()
    }
}
