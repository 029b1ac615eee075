/*
 * Displays the measurement error layout in a dialog that ignores back presses and outside taps, so
 * its confirm button is the only way out. onCreate sets the content, configures the window and
 * binds that button to dismiss.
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

class MeasureErrorDialog(
    context: Context
) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_measure_error, null)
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
            
            val layoutParams = w.attributes
            // A MATCH_PARENT width with a WRAP_CONTENT height spans the screen width at the
            // content's own height, centered. Reassigning the attributes afterwards is what
            // applies them to the window.
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams?.gravity = Gravity.CENTER
            w.attributes = layoutParams
        }
    }
}
