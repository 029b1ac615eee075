package com.elravo.filemanager.dialog

import android.app.Dialog
import android.content.Context
import com.elravo.filemanager.R

/** Base of the file manager's dialogs: a dialog on a transparent, untitled window. */
open class BaseDialog(context: Context?) : Dialog(context!!, R.style.Transparent_Dialog)
