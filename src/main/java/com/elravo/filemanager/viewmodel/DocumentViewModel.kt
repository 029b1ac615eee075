/*
 * Scans device storage by file category and exposes the results to the UI as LiveData. refreshData
 * resets the scanned total, then starts one photo scan and three extension-based category scans.
 * Each async callback sums the files' originaSize, stores the sum in a size field and LiveData,
 * adds it to totalScanAllSize, recomputes used space through updateStorage and republishes the
 * item list through publishItems. The five CleanItem objects are created once and have their
 * descriptions rewritten in place, so each publish carries the latest counts.
 */
package com.elravo.filemanager.viewmodel

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.elravo.filemanager.R
import com.elravo.filemanager.clean.CleanItem
import com.quavafen.stepaward.base.utils.TimeFormatter
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.utils.BackgroundExecutor
import com.zp.z_file.async.ZDocumentDateFileAsync
import com.zp.z_file.async.ZFileImageFolderAsync
import com.zp.z_file.content.ZFileBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppPrefs

class DocumentViewModel : AbstractViewModel() {
    private val TAG = StringDecoder.decode("")
    val items = MutableLiveData<List<CleanItem>>()
    val statusText = MutableLiveData<String>()
    val totalSizeText = MutableLiveData<String>()
    val imageSizeText = MutableLiveData<String>()
    val videoSizeText = MutableLiveData<String>()
    private val docSizeText = MutableLiveData<String>()
    val musicSizeText = MutableLiveData<String>()
    val usedSizeText = MutableLiveData<String>()
    /**
     * Filled by updateStorage only while it is still 0, so later refreshes reuse the first total
     * and free values.
     */
    var totalStorage : Long = 0
        private set
    var freeStorage : Long = 0
        private set
    var usedStorage : Long = 0
        private set

    /**
     * Nullable because scanPhotos assigns a safe-call sumOf, which yields null when the scan list
     * is null.
     */
    var photoCount : Int ?= 0
    /**
     * apkSize and docSize start at -1 rather than 0, so a scanned result of 0 can be told apart
     * from the initial value.
     */
    var apkSize : Long = -1L
    var docSize :  Long = -1L
    var musicSize :Long = 0L
    var videoSize :Long  = 0L
    var extraSize : Long = 0L
    /**
     * Written from scan callbacks and BackgroundExecutor threads; Volatile makes each write
     * visible to the other threads that read it in updateStorage.
     */
    @Volatile
    var totalScanAllSize = 0L
    /**
     * Set as a side effect of queryStorage; refreshData checks it for 0 to decide whether to query
     * again.
     */
    var deviceTotalSpace = 0L
        private set

    /**
     * 根据扫描结果更新条目的描述文字
     */
    private fun applyItemCounts(list: List<ZFileBean>, key: String, item: CleanItem) {
        // The first branch shows photoCount, the sum of getImageCount over the list, instead of
        // list.size; the other branches show the list size, e.g. 12 beans give the middle text 12.
        // A key matching no branch leaves the description unchanged.
        when (key) {
            StringDecoder.decode("") -> item.description =
                buildColoredText(StringDecoder.decode(""), photoCount.toString(), StringDecoder.decode(""))
            StringDecoder.decode("") -> item.description =
                buildColoredText(StringDecoder.decode(""), list.size.toString(), StringDecoder.decode(""))
            StringDecoder.decode("") -> item.description =
                buildColoredText(StringDecoder.decode(""), list.size.toString(), StringDecoder.decode(""))
            StringDecoder.decode("") -> item.description =
                buildColoredText(StringDecoder.decode(""), list.size.toString(), StringDecoder.decode(""))
            StringDecoder.decode("") -> item.description =
                buildColoredText(StringDecoder.decode(""), list.size.toString(), StringDecoder.decode(""))
        }
    }
    

    /**
     * Each item starts with a placeholder description from buildColoredText; applyItemCounts later
     * replaces it in place on the same instance.
     */
    val imageItem = CleanItem(
        R.drawable.ic_file_pic,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        buildColoredText(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    )
    private val videoItem = CleanItem(
        R.drawable.ic_file_video,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        buildColoredText(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    )
    private val musicItem = CleanItem(
        R.drawable.ic_file_music,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        buildColoredText(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    )
    private val docItem = CleanItem(
        R.drawable.ic_file_txt,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        buildColoredText(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    )
    val apkItem = CleanItem(
        R.drawable.ic_file_apk,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        buildColoredText(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    )
    /**
     * A null context yields (0, 0). On API 26+ both totals come from StorageStatsManager for the
     * default volume; on older releases StatFs on external storage gives free = freeBlocks ×
     * blockSize, e.g. 1,000,000 blocks × 4096 = 4,096,000,000 bytes.
     */
    private fun queryStorage(context: Context?): Pair<Long, Long> {
        context ?: return Pair(0L, 0L)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val ssm = context.getSystemService(StringDecoder.decode("")) as StorageStatsManager
            val uuid = StorageManager.UUID_DEFAULT
            deviceTotalSpace = ssm.getTotalBytes(uuid)
            val total = deviceTotalSpace
            val free = ssm.getFreeBytes(uuid)
            Pair(total, free)
        } else {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            val block = stat.blockSizeLong
            deviceTotalSpace = stat.totalBytes
            val total = deviceTotalSpace
            val free = stat.freeBlocksLong * block
            Pair(total, free)
        }
    }

    /**
     * The lock is held only while the extension array is chosen and the scan is started; the
     * result callback runs later on another thread, outside the lock.
     */
    @Synchronized
    private fun scanCategory(key: String, context: Context,data: MutableLiveData<String>, item: CleanItem, onSizeChanged: (() -> Unit)? = null) {
        LogUtils.d(TAG, StringDecoder.decode("") + Thread.currentThread().name)
        // 扩展名列表
        val extensions: Array<String> = when (key) {
            StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""))
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
            StringDecoder.decode("") -> arrayOf(StringDecoder.decode(""))
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            StringDecoder.decode("") -> arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            else -> arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }

        // The callback hands work to BackgroundExecutor, so all LiveData updates below use
        // postValue rather than setValue.
        ZDocumentDateFileAsync(context) { list ->
            BackgroundExecutor.execute(Runnable {
                LogUtils.d(TAG, StringDecoder.decode("") + Thread.currentThread().name)
                // A null result returns before any count, size, total or publish update, so that
                // category keeps its previous values.
                if (list == null) return@Runnable
                applyItemCounts(list, key, item)
                var sum = 0L
                for (bean in list) {
                    sum += bean.originaSize
                }
                // Only some keys store their sum in a field, and only some of those also post a
                // LiveData; a key matching none still reaches the total and text updates below.
                when (key) {
                    StringDecoder.decode("") -> {
                        apkSize = sum
                        apkSizeLive.postValue(sum)
                    }
                    StringDecoder.decode("") -> {
                        docSize  = sum
                    }

                    StringDecoder.decode("") -> {
                        musicSize = sum
                        musicSizeLive.postValue(sum)
                    }
                    StringDecoder.decode("") -> {
                        videoSize = sum
                        videoSizeLive.postValue(sum)
                    }
                }
                // Accumulates across every scan of the current refresh until refreshData resets it
                // to 0.
                totalScanAllSize += sum
                data.postValue(TimeFormatter.format(sum))
                // Recomputes used space after each category, so usedSizeText shrinks step by step
                // as scans finish.
                updateStorage(context)
                publishItems()
            })
        }.start(extensions)
    }
    /**
     * Unlike scanCategory, the callback body runs directly without BackgroundExecutor; sizes are
     * summed, totals updated and items republished even when the list is null.
     */
    fun scanPhotos(context: Context) {
        ZFileImageFolderAsync(context, { list ->
            /**
             * 获得当前文件目录包含的照片数量 - 传递一下.
             */
            photoCount = list?.sumOf { it.getImageCount() }
            var sum = 0L
            if (list != null) {

                for (bean in list) {
                    sum += bean.originaSize
                    LogUtils.d(StringDecoder.decode("") + sum)
                }
            }
            apkSize =sum
            apkSizeLive.postValue(sum)
            totalScanAllSize += sum
            statusText.postValue(TimeFormatter.format(sum))
            updateStorage(context)
            // Descriptions change only for a non-null list, while publishItems below still runs
            // either way.
            list?.let {
                applyItemCounts(
                    it,
                    StringDecoder.decode(""),
                    imageItem
                )
            }
            publishItems()
        }).start(arrayOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
    }

    /**
     * 已用空间 = 总空间 - 可用空间 - 已扫描文件大小
     */
    fun updateStorage(context: Context?) {
        context ?: return
        // The 0 check makes storage a one-time query; later calls reuse the stored free space
        // instead of the current one.
        if (totalStorage ==0L) {
            val pair = queryStorage(context)
            totalStorage = pair.first
            freeStorage = pair.second
        }
        // Example: total 64,000,000,000, free 20,000,000,000 and scanned 5,000,000,000 give used
        // 39,000,000,000 bytes.
        usedStorage = totalStorage - freeStorage - totalScanAllSize
        val tag = StringDecoder.decode("")
        val msg = StringDecoder.decode("") + usedStorage

        usedSizeText.postValue(TimeFormatter.format(usedStorage))
    }

    fun refreshData(context: Context) {
        // The reset and the optional storage query run on Dispatchers.IO, while the four scans
        // below are started from the calling thread.
        viewModelScope.launch(Dispatchers.IO) {
                totalScanAllSize = 0L
                // The returned pair is discarded; the call is made only for its side effect of
                // setting deviceTotalSpace.
                if(deviceTotalSpace == 0L) {
                    queryStorage(context)
                }
                val tag = StringDecoder.decode("")
                val msg = StringDecoder.decode("") + totalScanAllSize

        }
        // Each scan posts its formatted sum to the LiveData passed here and updates the
        // description of the paired item.
        scanPhotos(context)
        scanCategory(
            StringDecoder.decode(""),
            context,
            totalSizeText,
            videoItem
        )
        scanCategory(
            StringDecoder.decode(""),
            context,
              imageSizeText,
            musicItem
        )
        scanCategory(
            StringDecoder.decode(""),
            context,
            videoSizeText,
            docItem
        )

        AppPrefs.sceneEnabled
    }

    /**
     * Builds a new list on every call from the same item instances in a fixed order, so observers
     * receive a fresh list holding the mutated items.
     */
    fun publishItems() {
        val list = mutableListOf<CleanItem>()
        list.add(imageItem)
        list.add(videoItem)
        list.add(musicItem)
        list.add(docItem)
        // apkItem is appended only while sceneEnabled is false, so the list holds either four or
        // five items.
        if(!AppPrefs.sceneEnabled) list.add(apkItem)
        items.postValue(list)
    }
    /**
     * Appends three segments, each followed by its own foreground color from Color.parseColor, and
     * returns the combined spannable.
     */
    fun buildColoredText(head: String, mid: String, tail: String): SpannableStringBuilder {
        return SpanUtils.with(null)
            .append(head)
            .setForegroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            .append(mid)
            .setForegroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            .append(tail)
            .setForegroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            .create()
    }
    // 各分类扫描得到的文件大小
    val apkSizeLive = MutableLiveData<Long>()
    /**
     * These carry raw byte sums from the scan callbacks, while the text LiveData fields receive
     * the TimeFormatter version of the same sums.
     */
    val musicSizeLive = MutableLiveData<Long>()
    val videoSizeLive = MutableLiveData<Long>()
}
