/*
 * Shows a dialog that cannot be cancelled. It prefills a height read from the SPUtils key
 * "height", with 170 as the default, and passes the typed text to an OnConfirmListener when the
 * confirm button is tapped. onCreate inflates the layout, sets up the window, fills the field and
 * wires the listeners. Three things each send an EventTracker event: the dialog being shown, the
 * field gaining focus, and the confirm tap.
 */
package com.image.scanner.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SPUtils
import com.image.scanner.R
import com.quavafen.stepaward.base.utils.EventTracker

class EditCameraHeightDialog(
    context: Context,
    private val listener: OnConfirmListener?
) : AppCompatDialog(context) {

    /**
     * Receives the field's raw text; the dialog itself writes nothing back to SPUtils.
     */
    interface OnConfirmListener {
        fun onHeightConfirmed(height: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_camera_height, null)
        setContentView(view)
        
        setupWindow()
        
        // 初始化身高值
        val cameraHeight = SPUtils.getInstance().getInt("height", 170)
        val heightStr = cameraHeight.toString()
        view.findViewById<EditText>(R.id.et_camera_height)!!.setText(heightStr)
        // Places the cursor after the last character, for example at index 3 for the default
        // "170".
        view.findViewById<EditText>(R.id.et_camera_height)!!.setSelection(heightStr.length)
        
        // 编辑框焦点变化
        view.findViewById<EditText>(R.id.et_camera_height)!!.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                EventTracker.track("pop_click", "pop_title", "输入身高", "ck_module", "编辑")
            }
        }
        
        // 确定按钮
        view.findViewById<TextView>(R.id.tv_dialog_confirm)!!.setOnClickListener { v ->
            val heightStr = view.findViewById<EditText>(R.id.et_camera_height)!!.text.toString()
            // The text is passed as typed, so an empty field yields an empty string; with a null
            // listener the value is simply dropped.
            listener?.onHeightConfirmed(heightStr)
            dismiss()
            EventTracker.track("pop_click", "pop_title", "输入身高", "ck_module", "确定")
        }
        
        EventTracker.track("pop_show", "pop_title", "输入身高")
    }
    
    private fun setupWindow() {
        // With both flags off, back presses and outside taps do nothing, so the confirm button is
        // the only way to close the dialog.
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
}
