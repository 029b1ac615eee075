/*
 * Holds a cover path, a total size kept as text, and nested lists of ImageFile entries.
 */
package com.elravo.filemanager.bean

import com.elravo.filemanager.database.ImageFile

data class ScreenShotBatch(
    val coverPath: String,
    val totalFileSize: String,
    val list: List<ArrayList<ImageFile>>
)
