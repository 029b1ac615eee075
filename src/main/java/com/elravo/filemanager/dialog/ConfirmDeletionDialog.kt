/*
 * Shows a delete confirmation dialog. Cancel only dismisses it, while confirm runs the callback
 * given to setConfirmCallback and then dismisses. Both taps are reported to the Sensors Data click
 * tracker.
 */
package com.elravo.filemanager.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elravo.filemanager.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ConfirmDeletionDialog constructor(
    context: Context?
) : BaseDialog(context), View.OnClickListener {
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null

    /**
     * Stays null until setConfirmCallback is called; confirming without it only dismisses the
     * dialog.
     */
    private var confirmCallback: Function0<Unit>? = null

    fun setConfirmCallback(callback: Function0<Unit>) { confirmCallback = callback }

    /**
     * The layout must be set before initView, because findViewById looks up views inside it.
     */
    init {
        setContentView(R.layout.dialog_confirm_delete_layout)
        initView()
    }

    private fun initView() {
        cancelButton = findViewById(R.id.tv_cancel)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton?.setOnClickListener(this)
        // Confirm gets its own listener, so the shared onClick below only ever handles cancel.
        confirmButton?.let { confirm ->
            confirm.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    // Block repeated taps until the delay has passed
                    confirm.isClickable = false
                    confirmCallback?.invoke()
                    dismiss()
                    // Restores clickability after 800 ms, so a reshown dialog accepts taps again.
                    confirm.postDelayed({ confirm.isClickable = true }, 800)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_cancel) {
            dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
