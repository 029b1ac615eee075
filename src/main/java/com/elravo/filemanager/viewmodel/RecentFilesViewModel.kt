/*
 * Loads recently changed files from the MediaStore file table on the IO dispatcher and publishes
 * them as a list of RecentFile through LiveData. buildSelection joins the fourteen selectionValues
 * and a cutoff from oneMonthAgoSeconds into one selection string. The cursor is read backwards,
 * and rows with a positive size get a category from classify. For the category tested in the loop,
 * only one record per folder is kept, and it carries a count of that folder's files that pass
 * matchesFileType. Callers call loadRecentFiles and observe getRecentFiles.
 */
package com.elravo.filemanager.viewmodel

import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.elravo.filemanager.clean.RecentFile
import com.obraren.step_obraren.StringDecoder
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds only the fourteen selection values and the LiveData. Each load builds a new list and
 * replaces the posted value.
 */
class RecentFilesViewModel : ViewModel() {

    // 用于拼接查询条件的各项取值
    private val selectionValues = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode("")
    )

    /**
     * Written only by the postValue in loadRecentFiles' finally block, so observers get a list
     * even when the query fails. That list may be empty or partly filled.
     */
    private val recentFiles = MutableLiveData<List<RecentFile>>()

    /**
     * 获取最近访问文件 LiveData
     */
    fun getRecentFiles(): MutableLiveData<List<RecentFile>> = recentFiles

    /**
     * 加载所有最近文件(异步任务)
     */
    fun loadRecentFiles(): Job {
        // Returns the Job so callers can join or cancel it. The query and directory listing block,
        // hence IO; viewModelScope cancels the work when the ViewModel is cleared.
        return viewModelScope.launch(Dispatchers.IO) {
            val files = mutableListOf<RecentFile>()
            var cursor: Cursor? = null
            try {
                val uri = MediaStore.Files.getContentUri(StringDecoder.decode(""))
                val columns = arrayOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                val sortOrder = StringDecoder.decode("")
                // If Utils.getApp() or its resolver yields null, cursor stays null, the loop is
                // skipped and an empty list is posted. Selection args are null because
                // buildSelection puts the values straight into the string.
                cursor = Utils.getApp()?.contentResolver?.query(
                    uri,
                    columns,
                    buildSelection(),
                    null,
                    sortOrder
                )
                // 遍历数据库
                if (cursor != null && cursor.moveToLast()) {
                    // Walking from moveToLast through moveToPrevious puts the list in the reverse
                    // of sortOrder.
                    do {
                        // getColumnIndex returns -1 for a column missing from the projection, and
                        // the getter then throws into the catch.
                        val printPath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                        val fileSize = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                        val modifyTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))

                        // 文件夹路径
                        val parentPath = printPath.substring(0, printPath.indexOf(StringDecoder.decode("")))
                        // 文件夹名
                        val folderName = parentPath.substring(
                            parentPath.indexOf(StringDecoder.decode("")) + 1, parentPath.length
                        )
                        val formatFileSize = formatFileSize(fileSize)
                        // Date takes milliseconds, so the stored time is treated as seconds.
                        val formatModifyTime = formatDate(modifyTime * 1_000)

                        // Rows of size zero or less are dropped, although their size and time were
                        // already formatted.
                        if (fileSize > 0) {
                            // 文件名
                            val fileName = printPath.substring(
                                printPath.indexOf(StringDecoder.decode("")) + 1, printPath.length
                            )
                            // 文件分类
                            val fileType = classify(fileName)
                            // 同一文件夹只保留一条该分类的记录
                            if (!(fileType == StringDecoder.decode("") && files.any { it.folderPath == parentPath })) {
                                var subFilesCount = 0
                                val samplePaths = mutableListOf<String>()
                                val parent = File(parentPath)
                                // The count and samples are filled only when the folder still
                                // exists on disk; otherwise they stay 0 and empty.
                                if (fileType == StringDecoder.decode("") && parent.exists() && parent.isDirectory) {
                                    // 找到该文件夹中的所有文件
                                    val subFiles = parent.listFiles()
                                    if (subFiles != null) {
                                        for (subFile in subFiles) {
                                            if (subFile.isFile) {
                                                val subName = subFile.name
                                                // Only regular files are counted. The samples are
                                                // the first three in listFiles order, which is not
                                                // sorted.
                                                if (matchesFileType(subName)) {
                                                    subFilesCount++
                                                    if (samplePaths.size < 3) {
                                                        samplePaths.add(subFile.absolutePath)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Argument order must match the RecentFile constructor, since
                                // every field here is positional.
                                files.add(
                                    RecentFile(
                                        fileType,
                                        formatModifyTime,
                                        fileName,
                                        folderName,
                                        formatFileSize,
                                        subFilesCount,
                                        parentPath,
                                        printPath,
                                        samplePaths
                                    )
                                )
                            }
                        }

                    } while (cursor.moveToPrevious())
                }

            } catch (e: Exception) {
                // Any exception stops the walk; finally still closes the cursor and posts what was
                // collected.
                e.printStackTrace()
            } finally {
                // postValue hands the list to the main thread. If posts arrive faster than the
                // main thread dispatches them, only the latest reaches observers.
                cursor?.close()
                // 在主线程中更新 LiveData 的值
                recentFiles.postValue(files)
            }
        }
    }

    private fun formatDate(time: Long): String {
        // A new formatter on each call keeps SimpleDateFormat instances from being shared between
        // coroutines. Locale.CHINA fixes the locale, while the time zone stays the device default.
        val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
        val date = Date(time)
        return sdf.format(date)
    }

    /**
     * 获取一个月前的时间戳,单位为秒.
     */
    private fun oneMonthAgoSeconds(): Long {
        // Calendar clamps the day of month, so stepping back from March 31 lands on the last day
        // of February.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        return calendar.timeInMillis / 1_000
    }

    /**
     * 获取文件类型
     * @param[fileName] 文件名，包含后缀
     */
    private fun classify(fileName: String): String {
        val name = fileName.lowercase()
        // matchesFileType lowercases on its own and is checked first, so its category takes
        // priority over the contains test.
        return if (matchesFileType(fileName)) {
            StringDecoder.decode("")
        } else if (name.contains(StringDecoder.decode(""))) {
            StringDecoder.decode("")
        } else StringDecoder.decode("")
    }

    /**
     * 判断文件名是否匹配指定类型
     */
    private fun matchesFileType(fileName: String): Boolean {
        val name = fileName.lowercase()
        // contains matches the tokens anywhere in the name, not only at the end.
        return name.contains(StringDecoder.decode("")) || name.contains(StringDecoder.decode("")) || name.contains(
            StringDecoder.decode("")
        ) || name.contains(
            StringDecoder.decode("")
        )
    }

    /**
     * 格式化文件大小
     * @param[size] 文件大小，b
     */
    private fun formatFileSize(size: Long): String {
        // Each tier formats with the pattern and parses back to Double, so output uses Double's
        // text. For example, 2048 bytes fails b < 1024, then k = 2048 / 1024 = 2.0 gives "2.0"
        // plus the second unit. The divisors are 1024, 1024² and 1024³, and sizes of 1024 or more
        // of the last unit return a fixed string.
        val df = DecimalFormat(StringDecoder.decode(""))
        val b = df.format(size.toDouble()).toDouble()
        return if (b < 1024) {
            "$b${StringDecoder.decode("")}"
        } else {
            val k = df.format(size.toDouble() / 1024).toDouble()
            if (k < 1024) {
                "$k${StringDecoder.decode("")}"
            } else {
                val m = df.format(size.toDouble() / 1048576).toDouble()
                if (m < 1024) {
                    "$m${StringDecoder.decode("")}"
                } else {
                    val g = df.format(size.toDouble() / 1073741824).toDouble()
                    if (g < 1024) {
                        "$g${StringDecoder.decode("")}"
                    } else {
                        StringDecoder.decode("")
                    }
                }
            }
        }
    }

    /**
     * 数据库检索条件
     * @return 查询条件语句
     */
    private fun buildSelection(): String {
        // Values are joined into the SQL text rather than passed as selection args.
        val sb = StringBuilder(StringDecoder.decode(""))

        // 拼接各项查询条件
        for (value in selectionValues) {
            // The test uses equality, not position, so an earlier value equal to the last one also
            // takes this branch.
            if (value == selectionValues.last()) {
                sb.append(StringDecoder.decode(""))
                sb.append("${StringDecoder.decode("")}$value${StringDecoder.decode("")}")
            } else {
                sb.append(StringDecoder.decode(""))
                sb.append("${StringDecoder.decode("")}$value${StringDecoder.decode("")}")
            }
        }

        // The cutoff is recomputed on each build, so every load looks back one month from the
        // moment it runs.
        sb.append(StringDecoder.decode(""))

        // 追加一个月前的时间戳
        sb.append(StringDecoder.decode("")).append(oneMonthAgoSeconds())

        return sb.toString()
    }
}
