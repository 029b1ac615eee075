package com.quavafen.stepaward.base.dialog

import android.app.AlertDialog
import android.content.Context

/** Asks the user before a permission request; the answer goes to the [Callback]. */
class AskPermissionDialog(context: Context?) : AlertDialog(context!!) {

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    private var callback: Callback? = null

    init {
        setButton(BUTTON_POSITIVE, context!!.getString(android.R.string.ok)) { _, _ -> callback?.onConfirm() }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> callback?.onCancel() }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }
}
