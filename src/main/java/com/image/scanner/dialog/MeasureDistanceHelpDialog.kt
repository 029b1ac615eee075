/*
 * Shows a fixed help layout in a full-width, centered dialog that cannot be cancelled and closes
 * only through its confirm button. onCreate inflates the layout, sets up the window, then binds
 * the button to dismiss.
 */
package com.image.scanner.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.image.scanner.R

class MeasureDistanceHelpDialog(
    context: Context
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_measure_distance_help, null)
        setContentView(view)
        
        setupWindow()
        
        // 确定按钮
        view.findViewById<TextView>(R.id.tv_dialog_confirm)!!.setOnClickListener { v ->
            dismiss()
        }
    }
    
    private fun setupWindow() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        
        window?.let { w ->
            w.setBackgroundDrawableResource(android.R.color.transparent)
            
            // The transparent background lets the layout's own shape show through. The attributes
            // are read, changed, then assigned back, so the window picks up the new width, height
            // and gravity.
            val layoutParams = w.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams?.gravity = Gravity.CENTER
            w.attributes = layoutParams
        }
    }
}
