/*
 * Stand-in for ZFileManager's file scan (com.zp.z_file, served by no registry): on a worker thread
 * it finds the files with the given extensions under the scan root (or lists one folder), then
 * hands the list to the block on the main thread.
 */
package com.zp.z_file.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.FileUtils
import java.io.File
import kotlin.concurrent.thread

class ZDocumentDateFileAsync(
    val context: Context,
    private val rootPath: String,
    private val block: (List<ZFileBean>?) -> Unit
) {
    constructor(context: Context, block: (List<ZFileBean>?) -> Unit) : this(context, "", block)

    private val handler = Handler(Looper.getMainLooper())

    /** Files that the last scan found. */
    @Volatile
    var totalCount = 0
        private set

    /** Files that the running scan has turned into beans so far. */
    @Volatile
    var position = 0
        private set

    fun start(filterArray: Array<String>) {
        thread {
            val root = if (rootPath.isNotEmpty()) File(rootPath) else FileUtils.getScanRoot()
            val files = FileUtils.findFiles(root, filterArray)
            totalCount = files.size
            position = 0
            val beans = ArrayList<ZFileBean>()
            for (file in files) {
                beans.add(FileUtils.toBean(file))
                position++
            }
            handler.post { block(beans) }
        }
    }

    fun start(filePath: String) {
        thread {
            val list = ZFileManager.getInstance().getFileLoader().getFileList(context, filePath)
            totalCount = list?.size ?: 0
            handler.post { block(list) }
        }
    }
}
