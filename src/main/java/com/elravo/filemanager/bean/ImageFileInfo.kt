/*
 * Holds one image's details in a mutable form and converts them to and from the database ImageFile
 * entity. toImageFile copies every field except selected, and fromImageFile builds a fresh
 * instance from an entity.
 */
package com.elravo.filemanager.bean

import com.elravo.filemanager.database.ImageFile

class ImageFileInfo {
    /**
     * Not copied by either conversion, so a round trip resets it to false.
     */
    var selected: Boolean = false
    var filePath: String = ""
    var uri: String = ""
    var date: String = ""
    var filterKey: String = ""
    var imageType: Int = 0
    var fileSize: Long = 0
    var dateModified: Long = 0
    var sourceHashCode: String? = null
    var avgPixel: Int = 0

    constructor()
    constructor(
        filePath: String,
        imageType: Int,
        fileSize: Long,
        uri: String,
        date: String,
        dateModified: Long,
        sourceHashCode: String?,
        avgPixel: Int
    ) {
        this.filePath = filePath
        this.imageType = imageType
        this.fileSize = fileSize
        this.uri = uri
        this.date = date
        this.dateModified = dateModified
        this.sourceHashCode = sourceHashCode
        this.avgPixel = avgPixel
    }

    fun toImageFile(): ImageFile {
        return ImageFile(
            filePath = filePath,
            imageType = imageType,
            fileSize = fileSize,
            uri = uri,
            date = date,
            dateModified = dateModified
        ).apply {
            // These three are assigned on the built entity instead of passed to its constructor,
            // so they must be set here or they are lost.
            sourceHashCode = this@ImageFileInfo.sourceHashCode
            avgPixel = this@ImageFileInfo.avgPixel
            filterKey = this@ImageFileInfo.filterKey
        }
    }

    /**
     * Reads only the argument and ignores this instance, returning a new object whose selected is
     * false.
     */
    fun fromImageFile(file: ImageFile): ImageFileInfo {
        return ImageFileInfo(
            filePath = file.filePath,
            imageType = file.imageType,
            fileSize = file.fileSize,
            uri = file.uri,
            date = file.date,
            dateModified = file.dateModified,
            sourceHashCode = file.sourceHashCode,
            avgPixel = file.avgPixel
        ).apply {
            // filterKey is not a constructor parameter, so it is copied after construction.
            filterKey = file.filterKey
        }
    }
}
