/*
 * Stand-in for ZFileManager's folder-listing thread (com.zp.z_file, served by no registry): lists
 * one folder on a worker thread and hands the list to the block on the main thread.
 */
package com.zp.z_file.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean
import java.lang.ref.SoftReference
import kotlin.concurrent.thread

class ZFileThread(val context: Context, private val block: (List<ZFileBean>?) -> Unit) {
    val cacheRef = SoftReference(context)
    val handler = Handler(Looper.getMainLooper())

    fun start(filePath: String) {
        thread {
            val list = ZFileManager.getInstance().getFileLoader().getFileList(cacheRef.get(), filePath)
            handler.post { block(list) }
        }
    }
}
