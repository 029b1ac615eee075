/*
 * Shows a file's details. The caller passes name, time, info and location text to showDetails,
 * which fills the matching TextViews. A close icon dismisses the dialog and reports the tap to
 * Sensors Data.
 */
package com.elravo.filemanager.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elravo.filemanager.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailsDialog(context: Context) : BaseDialog(context) {

    init {
        setContentView(R.layout.dialog_details)
        setupCloseButton()
    }

    private fun setupCloseButton() {
        // With the safe call, a layout without iv_close just leaves the dialog with no close
        // handler.
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { onCloseClicked(it) }
    }

    fun showDetails(
        fileName: String?,
        fileTime: String?,
        fileInfo: String?,
        address: String?
    ) {
        // A null or empty value is skipped, so the view keeps the text it already has from the
        // layout or an earlier call.
        if (!TextUtils.isEmpty(fileName)) {
            // The !! throws if the layout has no such view.
            findViewById<TextView>(R.id.tv_file_name)!!.text = fileName
        }
        if (!TextUtils.isEmpty(fileTime)) {
            findViewById<TextView>(R.id.tv_file_time)!!.text = fileTime
        }
        if (!TextUtils.isEmpty(fileInfo)) {
            findViewById<TextView>(R.id.tv_file_info)!!.text = fileInfo
        }
        if (!TextUtils.isEmpty(address)) {
            findViewById<TextView>(R.id.tv_address)!!.text = address
        }
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
