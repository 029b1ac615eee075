/*
 * Stand-in for ZFileManager's configuration (com.zp.z_file, served by no registry): the values the
 * tree's builders set. A non-empty filePath is the root that the scans walk (else the primary
 * external storage); authority is the FileProvider authority of the host app.
 */
package com.zp.z_file.content

class ZFileConfiguration private constructor(
    val sortType: Int,
    val maxSize: Int,
    val maxLength: Int,
    val filePath: String,
    val authority: String
) {
    class Builder {
        private var sortType = 0
        private var maxSize = 0
        private var maxLength = 0
        private var filePath = ""
        private var authority = ""

        fun sortType(value: Int) = apply { sortType = value }
        fun maxSize(value: Int) = apply { maxSize = value }
        fun maxLength(value: Int) = apply { maxLength = value }
        fun filePath(value: String) = apply { filePath = value }
        fun authority(value: String) = apply { authority = value }
        fun build() = ZFileConfiguration(sortType, maxSize, maxLength, filePath, authority)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
