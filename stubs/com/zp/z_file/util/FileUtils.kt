/*
 * Stand-in for ZFileManager's file helpers (com.zp.z_file, served by no registry): file type,
 * extension, size and date texts, and the bean that the lists show for one file or folder.
 */
package com.zp.z_file.util

import android.os.Environment
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    /** The type that the host app's type listener names for this path. */
    @JvmStatic
    fun getFileType(filePath: String): ZFileType = ZFileManager.getInstance().getTypeListener().getFileType(filePath)

    /** The extension after the last dot of the file name, without the dot ("" when there is none). */
    @JvmStatic
    fun getExtension(filePath: String): String {
        val name = filePath.substringAfterLast(File.separatorChar)
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }

    /** A byte count as text: "512 B", "1.50 KB", "3.20 MB", "1.00 GB". */
    @JvmStatic
    fun getFileSize(size: Long): String = when {
        size < 1024 -> "$size B"
        size < 1024L * 1024 -> String.format(Locale.US, "%.2f KB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2f MB", size / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.2f GB", size / (1024.0 * 1024 * 1024))
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun getFormatFileDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(millis))

    /** The folder that the scans walk: the configured path, else the primary external storage. */
    @JvmStatic
    fun getScanRoot(): File {
        val path = ZFileManager.getInstance().getConfiguration().filePath
        return if (path.isNotEmpty()) File(path) else Environment.getExternalStorageDirectory()
    }

    /** The files under [root] whose extension is one of [extensions] (case ignored), newest first. */
    @JvmStatic
    fun findFiles(root: File, extensions: Array<String>): List<File> {
        val wanted = extensions.map { it.lowercase(Locale.ROOT) }.toSet()
        return root.walkTopDown()
            .filter { it.isFile && getExtension(it.name).lowercase(Locale.ROOT) in wanted }
            .sortedByDescending { it.lastModified() }
            .toList()
    }

    @JvmStatic
    fun toBean(file: File): ZFileBean {
        val size = if (file.isFile) file.length() else 0L
        return ZFileBean(
            file.name, file.isFile, file.path, getFormatFileDate(file.lastModified()),
            (file.lastModified() / 1000).toString(), getFileSize(size), size,
            file.parent, file.parentFile?.name, null, null, 0, null, 0
        )
    }
}
