package com.elravo.filemanager.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The file manager's database: the pictures that the smart-picture scan keeps (see [ImageFile]). */
class XmRoomDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "xm_room.db", null, 1) {

    private val imageFileDao = ImageFileDao(this)

    fun imageFileDao() = imageFileDao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE image_file (id INTEGER PRIMARY KEY AUTOINCREMENT, filePath TEXT NOT NULL, " +
                "imageType INTEGER NOT NULL, fileSize INTEGER NOT NULL, uri TEXT, date TEXT, " +
                "dateModified INTEGER NOT NULL, sourceHashCode TEXT, avgPixel INTEGER NOT NULL, filterKey TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        private var instance: XmRoomDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): XmRoomDatabase =
            instance ?: synchronized(this) {
                instance ?: XmRoomDatabase(context.applicationContext).also { instance = it }
            }
    }
}

/** Reads and writes the kept pictures, one result set (image type) at a time. */
class ImageFileDao internal constructor(private val helper: SQLiteOpenHelper) {

    fun insert(file: ImageFile) {
        helper.writableDatabase.insert("image_file", null, ContentValues().apply {
            put("filePath", file.filePath)
            put("imageType", file.imageType)
            put("fileSize", file.fileSize)
            put("uri", file.uri)
            put("date", file.date)
            put("dateModified", file.dateModified)
            put("sourceHashCode", file.sourceHashCode)
            put("avgPixel", file.avgPixel)
            put("filterKey", file.filterKey)
        })
    }

    fun countByPath(filePath: String, imageType: Int): Int =
        helper.readableDatabase.rawQuery(
            "SELECT COUNT(*) FROM image_file WHERE filePath = ? AND imageType = ?",
            arrayOf(filePath, imageType.toString())
        ).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /** Bytes taken by all kept pictures. */
    fun totalSize(): Long =
        helper.readableDatabase.rawQuery("SELECT TOTAL(fileSize) FROM image_file", null)
            .use { if (it.moveToFirst()) it.getLong(0) else 0L }

    /** Empties the same-size set (2000), which the scan rebuilds whole. */
    fun clearAll() = clear(2000)

    fun clearSimilar() = clear(1000)

    fun clearScreenShots() = clear(3000)

    fun deleteByPath(filePath: String) {
        helper.writableDatabase.delete("image_file", "filePath = ?", arrayOf(filePath))
    }

    /** The similar pictures (1000), in scan order. */
    fun getAllImageFiles(): List<ImageFile> = query("imageType = ?", arrayOf("1000"), "id")

    /** The same-size pictures (2000), largest first. */
    fun getAllSorted(): List<ImageFile> = query("imageType = ?", arrayOf("2000"), "fileSize DESC, id")

    fun queryScreenShots(): List<ImageFile> = query("imageType = ?", arrayOf("3000"), "dateModified DESC, id")

    /** One page of a result set, newest first. */
    fun getPage(imageType: Int, limit: Int, offset: Int): List<ImageFile> =
        query("imageType = ?", arrayOf(imageType.toString()), "dateModified DESC, id LIMIT $limit OFFSET $offset")

    private fun clear(imageType: Int) {
        helper.writableDatabase.delete("image_file", "imageType = ?", arrayOf(imageType.toString()))
    }

    private fun query(selection: String, args: Array<String>, orderBy: String): List<ImageFile> =
        helper.readableDatabase.query("image_file", null, selection, args, null, null, orderBy).use { c ->
            val list = ArrayList<ImageFile>()
            while (c.moveToNext()) list.add(read(c))
            list
        }

    private fun read(c: Cursor) = ImageFile(
        c.getString(c.getColumnIndexOrThrow("filePath")),
        c.getInt(c.getColumnIndexOrThrow("imageType")),
        c.getLong(c.getColumnIndexOrThrow("fileSize")),
        c.getString(c.getColumnIndexOrThrow("uri")) ?: "",
        c.getString(c.getColumnIndexOrThrow("date")) ?: "",
        c.getLong(c.getColumnIndexOrThrow("dateModified"))
    ).apply {
        sourceHashCode = c.getString(c.getColumnIndexOrThrow("sourceHashCode"))
        avgPixel = c.getInt(c.getColumnIndexOrThrow("avgPixel"))
        filterKey = c.getString(c.getColumnIndexOrThrow("filterKey")) ?: ""
    }
}
