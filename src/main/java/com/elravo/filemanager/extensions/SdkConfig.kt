package com.elravo.filemanager.extensions

import android.os.Build

/** Guards for the file manager's calls into other apps. */
object SdkConfig {

    /** Runs [block]; a failure in it is dropped, so opening a file never crashes the page. */
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** From Android 7 a file:// URI may not leave the app, so files are shared through the FileProvider. */
    fun isFileProviderAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
