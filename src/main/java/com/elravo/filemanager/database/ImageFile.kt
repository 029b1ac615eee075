package com.elravo.filemanager.database

/**
 * One picture kept by the smart-picture scan. [imageType] is the result set it belongs to: 1000
 * similar pictures, 2000 pictures of the same size, 3000 screenshots. Pictures with the same
 * [filterKey] form one group on screen.
 */
class ImageFile(
    var filePath: String,
    var imageType: Int,
    var fileSize: Long,
    var uri: String,
    var date: String,
    var dateModified: Long
) {
    /** The picture's 64-bit average hash, as 16 hex digits. */
    var sourceHashCode: String? = null
    /** Mean grey level of its 8×8 thumbnail. */
    var avgPixel: Int = 0
    var filterKey: String = ""
}
