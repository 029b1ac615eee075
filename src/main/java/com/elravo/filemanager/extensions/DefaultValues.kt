package com.elravo.filemanager.extensions

import android.content.Context
import android.os.Environment

/** Default storage paths for [BaseConfig]. */
object DefaultValues {

    /** The primary (internal) shared storage. */
    fun primary(context: Context): String = Environment.getExternalStorageDirectory().absolutePath

    /** The first removable storage (an SD card), or "" when there is none. */
    fun fallback(context: Context): String {
        val dir = context.getExternalFilesDirs(null).drop(1).firstOrNull { it != null } ?: return ""
        return dir.absolutePath.substringBefore("/Android/")
    }
}
