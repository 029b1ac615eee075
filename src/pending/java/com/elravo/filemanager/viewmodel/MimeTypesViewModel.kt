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
import com.zp.z_file.util.o0OOOOoO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MimeTypesViewModel : ViewModel() {

    var page: Int = 0
        private set
    var loading: Boolean = false
    var minTime: Long? = null
    var maxTime: Long? = null
    var maxSize: Long? = null
    val pageSize: Int = 180

    val files: MutableList<ZFileBean> = mutableListOf()
    val filters = listOf(
        FilterItem(R.drawable.ic_filter_refresh, StringDecoder.decode(""), FilterType.Refresh),
        FilterItem(R.drawable.ic_filter_sort, StringDecoder.decode(""), FilterType.Sort),
        FilterItem(R.drawable.ic_filter_view, StringDecoder.decode(""), FilterType.ViewLayou),
        FilterItem(R.drawable.ic_filter_delete, StringDecoder.decode(""), FilterType.Filter)
    )

    val filesLiveData = MutableLiveData<List<ZFileBean>>()

    var sortType: SortType? = null
    var sortOrder: String = ""
    var layoutType: ViewLayoutType = ViewLayoutType.List
    var mimeFilter: String = ""
    var hasMore = true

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

    private fun buildSelection(mimeTypes: Array<String>, minTime: String): String {
        val sbu = if (!minTime.isNullOrEmpty()) {
            StringBuilder(StringDecoder.decode("") + minTime + StringDecoder.decode(""))
        } else {
            StringBuilder()
        }
        mimeTypes.forEach {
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

    fun queryFiles(folderPath: String): Job = viewModelScope.launch(Dispatchers.IO) {
        page = 0
        this@MimeTypesViewModel.files.clear()
        try {
            val cursor = queryCursor(getMimeTypes(), folderPath)
            if (cursor != null && cursor.moveToLast()) {
                do {
                    val filePath: String = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                    val fileSize: Long = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                    val modifiedTime: Long = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                    val mediaType: Long = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                    val sizeStr: String = o0OOOOoO.o0ooO0oO(fileSize)
                    val modifiedTimeStr: String = o0OOOOoO.O0000O00(modifiedTime * 1000)
                    if (fileSize > 0) {
                        this@MimeTypesViewModel.files.add(ZFileBean(filePath.substring(filePath.lastIndexOf(StringDecoder.decode("")) + 1),
                                true, filePath, modifiedTimeStr, modifiedTime.toString(), sizeStr, fileSize, null, null, null, null, 0, null, mediaType))
                    }
                    // Publish the first page as soon as it is full
                    if (this@MimeTypesViewModel.files.size == pageSize) {
                        val first200Files = this@MimeTypesViewModel.files.take(pageSize).toList()
                        filesLiveData.postValue(first200Files)
                    }
                } while (cursor.moveToPrevious())
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (this@MimeTypesViewModel.files.size < pageSize) {
            filesLiveData.postValue(this@MimeTypesViewModel.files)
        }
    }

    fun loadMore(): Job = viewModelScope.launch(Dispatchers.IO) {
        page ++
        val start = page * pageSize
        val end = ((page + 1) * pageSize - 1).coerceAtMost(files.size - 1)
        val data = mutableListOf<ZFileBean>().apply {
            addAll(files)
        }.slice(start..end).toList()
        filesLiveData.postValue(data)
    }
}
