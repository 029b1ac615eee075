/*
 * Loads a preset list of file paths, chosen by fileType and index, into a buffer when the task
 * starts. It then filters that buffer through FilePathUtil with the given filter array, and clears
 * it when the task finishes.
 */
package com.zp.z_file.async

import android.content.Context

import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.FilePathUtil

internal class FileTypeAsync(private val fileType: String, private val index: Int, context: Context, block: (List<ZFileBean>?) -> Unit): ZFileAsync(context, block) {
    /**
     * Filled in onStart, read by filterFiles and emptied in onTaskFinished, so each run filters only
     * paths loaded for that run.
     */
    private val files = ArrayList<String>()

    /**
     * The exact string ZFILE_QQ_FILE_PATH selects the QQ path table, and any other fileType uses
     * the default table. A missing entry for index throws through the !! operator.
     */
    private fun loadCachedFiles(): List<String> {
        return if (fileType == "ZFILE_QQ_FILE_PATH")
            FilePathUtil.getQQFilePaths()[index]!!
        else
            FilePathUtil.getDefaultFilePaths()[index]!!
    }

    override fun onStart() {
        val loadListener = ZFileManager.getInstance().getLoadListener()
        if (loadListener != null) {
            throw NullPointerException()
        }
        files.addAll(loadCachedFiles())
    }

    override fun filterFiles(filterArray: Array<String>): List<ZFileBean> {
        if (ZFileManager.getInstance().getLoadListener() != null) {
            throw NullPointerException()
        }
        return FilePathUtil.filterFiles(index, files, filterArray)
    }

    override fun onTaskFinished() {
        files.clear()
    }
}
