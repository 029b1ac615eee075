/*
 * Stand-in for ZFileManager's QQ and WeChat folder tables (com.zp.z_file, served by no registry):
 * for each kind of file (0 pictures, 1 videos, 2 received files) the folders under the scan root
 * where QQ or WeChat keep them, and the files with given extensions in those folders.
 */
package com.zp.z_file.util

import com.zp.z_file.content.ZFileBean
import java.io.File

object FilePathUtil {

    private val qqFolders = mapOf(
        0 to listOf("tencent/QQ_Images", "Pictures/QQ"),
        1 to listOf("tencent/QQ_Video", "Movies/QQ"),
        2 to listOf("tencent/QQfile_recv", "Download/QQ", "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv")
    )

    private val weChatFolders = mapOf(
        0 to listOf("tencent/MicroMsg/WeiXin", "Pictures/WeiXin"),
        1 to listOf("tencent/MicroMsg/WeiXin", "Movies/WeiXin"),
        2 to listOf("tencent/MicroMsg/Download", "Download/WeiXin", "Android/data/com.tencent.mm/MicroMsg/Download")
    )

    /** QQ's folders by kind, as full paths under the scan root. */
    @JvmStatic
    fun getQQFilePaths(): Map<Int, List<String>> = underRoot(qqFolders)

    /** WeChat's folders by kind, as full paths under the scan root. */
    @JvmStatic
    fun getDefaultFilePaths(): Map<Int, List<String>> = underRoot(weChatFolders)

    /**
     * The files of kind [index] found in [folders] and below, whose extension is one of
     * [extensions], newest first; a file that two folders reach is listed once.
     */
    @JvmStatic
    fun filterFiles(index: Int, folders: List<String>, extensions: Array<String>): List<ZFileBean> =
        folders.flatMap { FileUtils.findFiles(File(it), extensions) }
            .distinctBy { it.canonicalPath }
            .sortedByDescending { it.lastModified() }
            .map { FileUtils.toBean(it) }

    private fun underRoot(table: Map<Int, List<String>>): Map<Int, List<String>> {
        val root = FileUtils.getScanRoot()
        return table.mapValues { (_, folders) -> folders.map { File(root, it).path } }
    }
}
