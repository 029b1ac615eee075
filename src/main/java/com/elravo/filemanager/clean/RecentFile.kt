/*
 * Mutable record of one recent-file entry with text fields, a count and image paths; @Keep exempts
 * it from shrinking.
 */
package com.elravo.filemanager.clean

import androidx.annotation.Keep

@Keep
data class RecentFile(
        var fileType: String,

        var date: String,

        var fileName: String,

        var folderName: String,

        var fileSize: String,

        var fileCount: Int,

        var folderPath: String,

        var filePath: String,

        var imageList: List<String>
)
