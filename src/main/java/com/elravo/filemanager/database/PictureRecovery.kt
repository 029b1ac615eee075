package com.elravo.filemanager.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "picture_recovery")
class PictureRecovery(
    var fileName: String,
    var filePath: String,
    var fileType: String,
    var fileSize: Long,
    var fileSizeStr: String,
    var dateModified: Long,
    var isDeleted: Boolean = false, //是否已删除
    var isRecovered: Boolean = false, //是否已恢复
    @PrimaryKey(autoGenerate = true) val pictureId: Long = 0
) {
    companion object
}
