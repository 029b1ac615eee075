/*
 * Stand-ins for ZFileManager's listeners (com.zp.z_file, served by no registry): how the host app
 * loads thumbnails and names file types, the loader that lists one folder, and the picker's answer.
 */
package com.zp.z_file.listener

import android.content.Context
import android.widget.ImageView
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileType
import com.zp.z_file.util.FileUtils
import java.io.File

/** Loads a file's thumbnail into a view; the host app sets one on ZFileManager. */
abstract class ZFileImageListener {
    abstract fun loadImage(imageView: ImageView, file: File)
}

/** Names the type of a file; without the host's listener every file is a plain [ZFileType]. */
open class ZFileTypeListener {
    open fun getFileType(filePath: String): ZFileType = ZFileType()
}

/** Lists the files and folders directly inside one folder, folders first, then by name. */
open class ZFileLoadListener {
    open fun getFileList(context: Context?, filePath: String?): List<ZFileBean>? {
        val children = File(filePath ?: return null).listFiles() ?: return null
        return children.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            .map { FileUtils.toBean(it) }
    }
}

/** Gets the files that the user picked, or null when the user picked none. */
interface ZFileSelectResultListener {
    fun selectResult(selectList: MutableList<ZFileBean>?)
}
