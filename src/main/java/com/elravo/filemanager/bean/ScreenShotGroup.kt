/*
 * Describes one screenshot group: a cover path, its total size as text, and its ImageFile entries.
 */
package com.elravo.filemanager.bean

import com.elravo.filemanager.database.ImageFile

data class ScreenShotGroup(
    val coverPath: String,          // 封面图路径
    val totalFileSize: String,      // 文件总大小
    val screenShotsList: List<ImageFile>   // 包含的截图列表
)
