/*
 * Loads files from the MediaStore files collection that match a MIME type set chosen from the
 * filter and sort state, and hands them to the UI in pages through LiveData. queryFiles runs on
 * the IO dispatcher and rebuilds the whole files list from a cursor read back to front. It posts
 * either the first full page or, if fewer than a page matched, the whole list. loadMore then
 * slices later pages out of that same list, so it depends on queryFiles having filled it first.
 */
package com.elravo.filemanager.viewmodel

import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.FilterItem
import com.elravo.filemanager.bean.FilterType
import com.elravo.filemanager.bean.SortType
import com.elravo.filemanager.bean.ViewLayoutType
import com.obraren.step_obraren.StringDecoder
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MimeTypesViewModel : ViewModel() {

    /**
     * Current page index: queryFiles resets it to 0 and loadMore bumps it before slicing, so page
     * 2 covers indices 360 to 539.
     */
    private var page: Int = 0
    var loading: Boolean = false
    private var minTime: Long? = null
    var maxTime: Long? = null
    private var maxSize: Long? = null
    private var minSize: Long? = null
    /**
     * Page width, used both to decide when queryFiles posts its first batch and to compute the
     * slice bounds in loadMore.
     */
    private val pageSize: Int = 180
    var isSelectMode = false
    var isFirstLoad = true

    /**
     * Full result of the last queryFiles run; filesLiveData receives copies or slices of it,
     * except when fewer than a page matched, where this list itself is posted.
     */
    private val files: MutableList<ZFileBean> = mutableListOf()
    /**
     * Toolbar entries, each pairing an icon, a label and the FilterType the UI acts on.
     */
    private val filters = arrayListOf(
        FilterItem(R.drawable.ic_filter_refresh, StringDecoder.decode(""), FilterType.Refresh),
        FilterItem(R.drawable.ic_filter_sort, StringDecoder.decode(""), FilterType.Sort),
        FilterItem(R.drawable.ic_filter_view, StringDecoder.decode(""), FilterType.ViewLayou),
        FilterItem(R.drawable.ic_filter_delete, StringDecoder.decode(""), FilterType.Filter)
    )

    /**
     * Written from the IO dispatcher, which is why every update goes through postValue.
     */
    private val filesLiveData = MutableLiveData<MutableList<ZFileBean>>()

    private var sortType: SortType? = null
    private var sortOrder: String = ""
    private var layoutType: ViewLayoutType = ViewLayoutType.List
    private var mimeFilter: String = ""
    var hasMore = true

    fun getPage() = page
    fun getPageSize() = pageSize
    fun getFiles() = filesLiveData
    fun getAllFiles() = files
    fun getAllData() = files
    /**
     * Replaces the contents in place; a null list just empties it.
     */
    fun setAllData(list: List<ZFileBean>?) { files.clear(); list?.let { files.addAll(it) } }
    fun getFilters() = filters
    fun getFilterItems() = filters
    fun getMimeFilter() = mimeFilter
    fun setMimeFilter(value: String) { mimeFilter = value }
    fun getSortOrder() = sortOrder
    fun setSortOrder(value: String) { sortOrder = value }
    fun getSortType() = sortType
    fun setSortType(value: SortType?) { sortType = value }
    fun getViewLayoutType() = layoutType
    fun setViewLayoutType(value: ViewLayoutType) { layoutType = value }
    fun isDeleteMode() = isSelectMode
    fun setDeleteMode(value: Boolean) { isSelectMode = value }
    fun getMinSize() = minSize
    fun setMinSize(value: Long?) { minSize = value }
    fun getMaxSize() = maxSize
    fun setMaxSize(value: Long?) { maxSize = value }
    fun getMinTime() = minTime
    fun setMinTime(value: Long?) { minTime = value }
    /**
     * Alias pair that reads and writes the same minTime field as getMinTime and setMinTime.
     */
    fun getMinDate() = minTime
    fun setMinDate(value: Long?) { minTime = value }

    /**
     * Maps mimeFilter to the MIME types used in the query; an unmatched mimeFilter falls to the
     * three-type default.
     */
    private fun getMimeTypes(): Array<String> = when (mimeFilter) {
        StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""))
        StringDecoder.decode("") -> arrayOf(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")
        )
        StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
        StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""))
        StringDecoder.decode("") -> arrayOf(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
        )
        StringDecoder.decode("") -> arrayOf(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")
        )
        // In this branch sortOrder selects the types, with a one-type fallback when it matches
        // none of the cases.
        StringDecoder.decode("") -> when (sortOrder) {
            StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
            StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""))
            StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
            StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
            StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
            else -> arrayOf(StringDecoder.decode(""))
        }
        StringDecoder.decode("") -> arrayOf(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        else -> arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * Builds the where clause as plain text: an optional leading fragment around minTime, then one
     * fragment per MIME type, with the last one closed differently and followed by a closing
     * fragment when minTime is non-empty.
     */
    private fun buildSelection(mimeTypes: Array<String>, minTime: String): String {
        val sbu = if (!minTime.isNullOrEmpty()) {
            StringBuilder(StringDecoder.decode("") + minTime + StringDecoder.decode(""))
        } else {
            StringBuilder()
        }
        mimeTypes.forEach {
            // The last element is found by value, so an earlier entry equal to the last one also
            // takes this branch.
            if (it == mimeTypes[mimeTypes.size - 1]) {
                sbu.append(StringDecoder.decode(""))
                sbu.append(StringDecoder.decode("") + it + "'")
                if (!minTime.isNullOrEmpty()) {
                    sbu.append(StringDecoder.decode(""))
                }
            } else {
                sbu.append(StringDecoder.decode(""))
                sbu.append(StringDecoder.decode("") + it + StringDecoder.decode(""))
            }
        }
        return sbu.toString()
    }

    /**
     * Returns whatever the resolver returns, including null, with five projected columns and the
     * built selection.
     */
    private fun queryCursor(mimeTypes: Array<String>, minTime: String): Cursor? {
        val contentResolver = Utils.getApp().contentResolver
        val uri = MediaStore.Files.getContentUri(StringDecoder.decode(""))
        val projection = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val selection = buildSelection(mimeTypes, minTime)
        // From API 26 on, the Bundle overload carries the selection, an int option set to 1 and a
        // one-column sort list; older versions pass the selection and sort order as strings.
        val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            contentResolver.query(uri, projection, Bundle().apply {
                putString(StringDecoder.decode(""), selection)
                putInt(StringDecoder.decode(""), 1)
                putStringArray(StringDecoder.decode(""), arrayOf(StringDecoder.decode("")))
            }, null)
        } else {
            contentResolver.query(uri, projection, selection, null, StringDecoder.decode(""))
        }
        return cursor
    }

    /**
     * Rebuilds files from scratch and returns the launched Job so the caller can join or cancel
     * it.
     */
    fun queryFiles(folderPath: String): Job = viewModelScope.launch(Dispatchers.IO) {
        page = 0
        this@MimeTypesViewModel.files.clear()
        try {
            val cursor = queryCursor(getMimeTypes(), folderPath)
            // Reading from the last row backwards leaves files in the reverse of the cursor's
            // order.
            if (cursor != null && cursor.moveToLast()) {
                do {
                    val filePath: String = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                    val fileSize: Long = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                    val modifiedTime: Long = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                    val mediaType: Long = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                    val sizeStr: String = FileUtils.getFileSize(fileSize)
                    // The column value is scaled by 1000 before formatting, so a stored 60 is
                    // formatted as 60,000.
                    val modifiedTimeStr: String = FileUtils.getFormatFileDate(modifiedTime * 1000)
                    // Rows of size zero or less are skipped and never count toward pageSize.
                    if (fileSize > 0) {
                        this@MimeTypesViewModel.files.add(ZFileBean(filePath.substring(filePath.lastIndexOf(StringDecoder.decode("")) + 1),
                                true, filePath, modifiedTimeStr, modifiedTime.toString(), sizeStr, fileSize, null, null, null, null, 0, null, mediaType))
                    }
                    // Publish the first page as soon as it is full
                    if (this@MimeTypesViewModel.files.size == pageSize) {
                        // take copies the first pageSize entries, so files growing further during
                        // the loop does not change the posted page.
                        val first200Files = this@MimeTypesViewModel.files.take(pageSize).toMutableList()
                        filesLiveData.postValue(first200Files)
                    }
                } while (cursor.moveToPrevious())
                cursor.close()
            }
        } catch (e: Exception) {
            // Query and column errors are printed and swallowed; rows added before the error still
            // reach the post below.
            e.printStackTrace()
        }
        // Covers a loop that never reached pageSize, including a null or empty cursor, where an
        // empty list is posted.
        if (this@MimeTypesViewModel.files.size < pageSize) {
            filesLiveData.postValue(this@MimeTypesViewModel.files)
        }
    }

    /**
     * Advances page and then posts that page's slice; with 400 files, the first call gives start
     * 180 and end 359, and the second gives 360 to 399.
     */
    fun loadMore(): Job = viewModelScope.launch(Dispatchers.IO) {
        page ++
        val start = page * pageSize
        // The end is capped at the last index, so a short final page is returned whole.
        val end = ((page + 1) * pageSize - 1).coerceAtMost(files.size - 1)
        // The slice is taken from a copy of files, so the posted list does not share storage with
        // it.
        val data = mutableListOf<ZFileBean>().apply {
            addAll(files)
        }.slice(start..end).toMutableList()
        filesLiveData.postValue(data)
    }
}
