/*
 * Finds groups of look-alike or same-sized images and stores them through a Room DAO. It reads
 * images from the MediaStore content resolver and fingerprints each as an 8x8 grayscale average
 * hash. After sorting, it compares only neighbouring entries. querySimilarPicture scans first when
 * the store is empty, then rebuilds groups from stored rows by filterKey and posts two
 * ScreenShotBatch values. queryScreenShotPicture and queryAllImageFiles post screenshot and paged
 * date groups, and deleteImageFiles removes files and their rows. Every grouping path leaves the
 * first item of a group unselected and marks the rest selected. currentPage and the selection
 * counters are shared vars written from IO coroutines.
 */
package com.elravo.filemanager.viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.elravo.filemanager.bean.DateGroup
import com.elravo.filemanager.bean.ImageFileInfo
import com.elravo.filemanager.bean.ScreenShotBatch
import com.elravo.filemanager.bean.ScreenShotGroup
import com.elravo.filemanager.database.ImageFile
import com.elravo.filemanager.database.XmRoomDatabase
import com.obraren.step_obraren.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.HashSet
import java.util.Locale
import android.content.Intent
import com.blankj.utilcode.util.FileUtils
import kotlin.math.pow

/**
 * Every public query or delete method returns the Job of a viewModelScope coroutine on
 * Dispatchers.IO, so DAO and content-resolver calls stay off the main thread and are cancelled
 * with the view model.
 */
class SmartPictureViewModel : ViewModel() {

    /**
     * Page length for queryAllImageFiles; getPage receives it together with currentPage *
     * pageSize, so page 2 passes 120.
     */
    private val pageSize = 60

    /**
     * Lazy, so the database instance is first fetched on the first DAO call, which happens inside
     * an IO coroutine.
     */
    private val imageFileDao by lazy {
        XmRoomDatabase.getInstance(Utils.getApp()).imageFileDao()
    }

    var defaultSelected = true
    var bestKept = false

    /**
     * Only incremented, once after each queryAllImageFiles post, so successive calls walk forward
     * through the pages.
     */
    var currentPage = 0
    /**
     * queryAllImageFiles adds to both the live and the saved counters; unKeepBest copies the saved
     * values back into the live ones.
     */
    var selectedCount = 0
    var savedSelectedCount = 0
    var selectedSize = 0L
    var savedSelectedSize = 0L

    /**
     * Set to true only after the matching LiveData value has been posted.
     */
    var screenShotLoaded = false
    var similarPictureLoaded = false

    val similarPicturesLiveData =
        MutableLiveData<ScreenShotBatch>()
    val similarOthersLiveData =
        MutableLiveData<ScreenShotBatch>()
    private val pictureGroupsLiveData =
        MutableLiveData<List<ArrayList<ImageFile>>>()
    private val otherGroupsLiveData =
        MutableLiveData<List<ArrayList<ImageFile>>>()
    val screenShotResultLiveData =
        MutableLiveData<ScreenShotGroup>()
    val groupsLiveData =
        MutableLiveData<List<DateGroup>>()
    val messageLiveData = MutableLiveData<String>()

    /**
     * ThumbnailUtils scales and center-crops to exactly width x height, so every image yields the
     * same 8x8 grid whatever its aspect ratio.
     */
    private fun extractThumbnail(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        return ThumbnailUtils.extractThumbnail(bitmap, width, height)
    }

    private fun saveNewImages(list: List<ImageFile>) {
        // An empty list returns before clearAll, so a scan with no same-size pairs leaves the
        // earlier rows in place.
        if (list.isEmpty()) return
        imageFileDao.clearAll()
        list.forEach {
            // Skips a row whose path and type are already stored, so repeated entries in the list
            // are inserted once.
            if (imageFileDao.countByPath(it.filePath, it.imageType) <= 0) {
                imageFileDao.insert(it)
            }
        }
    }

    /**
     * Builds one ImageFile per matching MediaStore row with imageType 3000 and filterKey set to
     * its formatted date.
     */
    private fun queryMediaImages(): ArrayList<ImageFile> {
        val list = ArrayList<ImageFile>()

        val uri = MediaStore.Images.Media.getContentUri(StringDecoder.decode(""))
        val selection = buildImageQuerySelection()

        val cursor = Utils.getApp().contentResolver?.query(
            uri, null,
            selection, null, StringDecoder.decode("")
        ) ?: return ArrayList()
        // moveToLast returns false on an empty cursor, giving an empty list; walking back with
        // moveToPrevious reverses the cursor's sort order in the result.
        if (cursor.moveToLast()) {
            do {
                val sourceFilePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
                val sourceFileSize = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
                val id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")))
                // 秒转毫秒
                val sourceCreateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(""))) * 1000
                val formatTime = formatDate(sourceCreateTime)
                // The row id is appended after a slash to the collection uri, so id 42 becomes the
                // collection uri followed by /42.
                val fileUrl = "$uri/$id"
                val imageFile = ImageFile(
                    sourceFilePath,
                    3000,
                    sourceFileSize,
                    fileUrl,
                    formatTime,
                    sourceCreateTime
                )
                // filterKey is the key queryAllImageFiles groups by, so these rows group by their
                // formatted date string.
                imageFile.filterKey = formatTime
                list.add(imageFile)
            } while (cursor.moveToPrevious())
            cursor.close()
        }
        return list
    }

    /**
     * querySimilarPicture treats a result of 0 or less as an empty store and runs a full scan
     * first.
     */
    private fun countTotalImageSize() = imageFileDao.totalSize()

    private fun isSameFileSize(a: ImageFile, b: ImageFile) = a.fileSize == b.fileSize

    /**
     * Two images count as similar when at most 5 of their 16 hex characters differ and their mean
     * gray levels differ by less than about 20 percent.
     */
    private fun isSimilarHash(a: ImageFile, b: ImageFile): Boolean {
        // Guards the division below, since a zero mean in b would give an infinite or NaN ratio.
        if (b.avgPixel <= 0) {
            return false
        }
        val distance = hammingDistance(a.sourceHashCode, b.sourceHashCode)
        // Example: means 100 and 90 give 1.11 and pass; 100 and 80 give 1.25 and fail; both bounds
        // are strict.
        val aspect = a.avgPixel.toDouble() / b.avgPixel
        return distance <= 5 && aspect < 1.2 && aspect > 0.8
    }

    /**
     * Weighted luminance whose weights sum to 1, so the result stays within 0..255; pure red
     * (255,0,0) gives 76.5, truncated to 76.
     */
    private fun toGray(color: Int): Int {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return (r * 0.3 + g * 0.59 + b * 0.11).toInt()
    }

    /**
     * Concatenates five decoded fragments into one selection clause; queryMediaImages passes it
     * without selection arguments.
     */
    private fun buildImageQuerySelection(
    ): String {
        return StringBuilder(StringDecoder.decode(""))
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode(""))
            .toString()
    }
    /**
     * Full scan: decodes every matching image, fingerprints it, then groups adjacent entries
     * twice, first by similar hash and then by equal size. Each grouping is saved to the DAO.
     */
    private fun scanAndGroupImages() {
        val list = ArrayList<ImageFile>()
        val uri = MediaStore.Images.Media.getContentUri(StringDecoder.decode(""))
        val selection = StringDecoder.decode("")
        val selectionArgs = arrayOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val cursor = Utils.getApp().contentResolver?.query(
            uri, null,
            selection, selectionArgs, StringDecoder.decode("")
        ) ?: return
        // Rows whose bitmap decode returns null are skipped, and an exception from one row is
        // printed so the scan continues with the next row.
        while (cursor.moveToNext()) {
            val sourceFilePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")))
            val sourceFileSize = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")))
            val id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")))
            // 秒转毫秒
            val sourceCreateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(""))) * 1000
            val fileUrl = "${uri}/${id}"
            try {
                val bitmap = ImageUtils.getBitmap(sourceFilePath)

                bitmap?.let {
                    // createImageFile recycles this bitmap itself, so the isRecycled check below
                    // keeps it from being recycled twice.
                    val imageFile = createImageFile(it, sourceFilePath, sourceFileSize, fileUrl, sourceCreateTime)
                    list.add(imageFile)
                }
                if (bitmap != null) {
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                        System.gc()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cursor.close()

        // Sorting by hash, in descending order, places equal or prefix-sharing hashes next to each
        // other; only neighbours are compared below, so near matches that sort apart are not
        // paired.
        if (list.size > 1) list.sortWith(SourceHashComparator<ImageFile>())

        // 大于1 才能分组
        val similarPictureList = ArrayList<ImageFile>()
        val groups = ArrayList<DateGroup>()
        val infoGroups = ArrayMap<String, ArrayList<ImageFileInfo>>()
        var sourceMinFilePath = ""

        // With zero or one image, the range 1..lastIndex is empty, so no pair is formed.
        for (i in 1..list.lastIndex) {
            val prev = list[i - 1]
            val next = list[i]
            if (isSimilarHash(prev, next)) {
                // The key joins the mean gray level and hash of prev, for example mean 120 and
                // hash ff00... give 120ff00....
                val groupKey = "" + prev.avgPixel + prev.sourceHashCode
                // In a chain A~B~C, the pair (B,C) keys on B, so B's filterKey is overwritten and
                // B's info joins both groups.
                prev.filterKey = groupKey
                next.filterKey = groupKey
                val prevInfo = ImageFileInfo().fromImageFile(prev)
                val nextInfo = ImageFileInfo().fromImageFile(next)
                // imageType 1000 is the value saveSimilarImages stores for this grouping.
                prevInfo.imageType = 1000
                nextInfo.imageType = 1000
                if (infoGroups.indexOfKey(groupKey) < 0)
                    infoGroups[groupKey] = arrayListOf(prevInfo, nextInfo)
                else {
                    infoGroups[groupKey]?.add(prevInfo)
                    infoGroups[groupKey]?.add(nextInfo)
                }

                // Each matching pair re-walks every group collected so far and appends all of its
                // items again. The path and type check inside saveSimilarImages stores each entry
                // once.
                val sortedKeys = infoGroups.keys.toList()
                for (key in sortedKeys) {
                    val fileInfoList = infoGroups[key] ?: ArrayList()
                    if (!fileInfoList.isNullOrEmpty()) {
                        fileInfoList.forEachIndexed { index, imageFileInfo ->
                            imageFileInfo.selected = index != 0
                            if (TextUtils.isEmpty(sourceMinFilePath)) {
                                sourceMinFilePath = imageFileInfo.filePath
                            }
                            similarPictureList.add(imageFileInfo.toImageFile())
                        }

                    }
                    // Adds a DateGroup for a key only the first time that key is seen.
                    val groupCount = groups.fold(0) { acc, group -> if (group.date == key) acc + 1 else acc }
                    if (groupCount == 0) {
                        val dateGroup = DateGroup(key, fileInfoList)
                        groups.add(dateGroup)
                    }
                }
            }
        }

        saveSimilarImages(similarPictureList)

        // The re-sort by file size, largest first, makes equal sizes adjacent; equal byte counts
        // alone define a group, without content comparison.
        if (list.size > 1) list.sortWith(FileSizeComparator())

        val sameFileSizeList = ArrayList<ImageFile>()
        val sameFileSizeGroups = ArrayList<DateGroup>()
        val sameFileSizeInfoGroups = ArrayMap<String, ArrayList<ImageFileInfo>>()
        var sameFileSizeMinFilePath = ""

        for (i in 1..list.lastIndex) {
            val prev = list[i - 1]
            val next = list[i]
            if (isSameFileSize(prev, next)) {
                // For example, two files of 204800 bytes share the key 204800.
                val groupKey = prev.fileSize.toString()
                prev.filterKey = groupKey
                next.filterKey = groupKey
                val prevInfo = ImageFileInfo().fromImageFile(prev)
                val nextInfo = ImageFileInfo().fromImageFile(next)
                // imageType 2000 is the value saveNewImages stores for this grouping.
                prevInfo.imageType = 2000
                nextInfo.imageType = 2000
                if (sameFileSizeInfoGroups.indexOfKey(groupKey) < 0)
                    sameFileSizeInfoGroups[groupKey] = arrayListOf(prevInfo, nextInfo)
                else {
                    sameFileSizeInfoGroups[groupKey]?.add(prevInfo)
                    sameFileSizeInfoGroups[groupKey]?.add(nextInfo)
                }

                val sortedKeys = sameFileSizeInfoGroups.keys.toList()
                for (key in sortedKeys) {
                    val fileInfoList = sameFileSizeInfoGroups[key] ?: ArrayList()
                    if (!fileInfoList.isNullOrEmpty()) {
                        fileInfoList.forEachIndexed { index, imageFileInfo ->
                            imageFileInfo.selected = index != 0
                            if (TextUtils.isEmpty(sameFileSizeMinFilePath)) {
                                sameFileSizeMinFilePath = imageFileInfo.filePath
                            }
                            sameFileSizeList.add(imageFileInfo.toImageFile())
                        }

                    }
                    val groupCount = sameFileSizeGroups.fold(0) { acc, group -> if (group.date == key) acc + 1 else acc }
                    if (groupCount == 0) {
                        val dateGroup = DateGroup(key, fileInfoList)
                        sameFileSizeGroups.add(dateGroup)
                    }
                }

            }
        }

        // 保存重复文件
        saveNewImages(sameFileSizeList)
    }

    /**
     * A new SimpleDateFormat on every call avoids sharing an instance across IO threads, because
     * SimpleDateFormat is not thread-safe.
     */
    private fun formatDate(timeStamp: Long): String {
        val format = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
        return format.format(Date(timeStamp))
    }

    /**
     * Float mean truncated to Int; 64 values summing to 6400 give 100. An empty array would divide
     * by zero to NaN, which toInt turns into 0.
     */
    private fun average(pixels: IntArray): Int {
        var m = 0f
        for (i in pixels.indices) {
            m += pixels[i]
        }
        m /= pixels.size
        return m.toInt()
    }

    /**
     * Calls clearScreenShots before inserting, then applies the same path and type check as the
     * other save methods.
     */
    private fun replaceImageFiles(list: List<ImageFile>) {
        if (list.isEmpty()) return
        imageFileDao.clearScreenShots()
        list.forEach {
            if (imageFileDao.countByPath(it.filePath, it.imageType) <= 0) {
                imageFileDao.insert(it)
            }
        }

    }

    /**
     * No-op for null or already recycled bitmaps, so it can be called after the caller may have
     * recycled them.
     */
    private fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap != null) if (!bitmap.isRecycled) bitmap.recycle()
    }

    /**
     * Calls clearSimilar before inserting; an empty list returns early and keeps the stored rows.
     */
    private fun saveSimilarImages(list: List<ImageFile>) {
        if (list.isEmpty()) return
        imageFileDao.clearSimilar()
        list.forEach {
            if (imageFileDao.countByPath(it.filePath, it.imageType) <= 0) {
                imageFileDao.insert(it)
            }
        }
    }

    /**
     * Maps a 4-bit value to a lowercase hex digit; the values passed in are always 0..15, so the
     * space branch is never reached from createImageFile.
     */
    private fun toHexChar(i: Int): Char {
        return when (i) {
            0 -> '0'
            1 -> '1'
            2 -> '2'
            3 -> '3'
            4 -> '4'
            5 -> '5'
            6 -> '6'
            7 -> '7'
            8 -> '8'
            9 -> '9'
            10 -> 'a'
            11 -> 'b'
            12 -> 'c'
            13 -> 'd'
            14 -> 'e'
            15 -> 'f'
            else -> ' '
        }
    }

    /**
     * Returns an ImageFile with imageType 0, carrying a 16-character hex fingerprint and the mean
     * gray level. The caller's bitmap is recycled before return.
     */
    private fun createImageFile(
        bitmap: Bitmap,
        sourceFilePath: String,
        sourceFileSize: Long,
        fileUrl: String,
        sourceCreateTime: Long
    ): ImageFile {
        val imageFile = ImageFile(
            sourceFilePath,
            0,
            sourceFileSize,
            fileUrl,
            formatDate(sourceCreateTime),
            sourceCreateTime
        )
        // The 8x8 size fixes the hash at 64 bits, which is 16 hex characters.
        val compressedBitmap = extractThumbnail(bitmap, 8, 8)
        // 5、将图片进行灰度处理，计算压缩图片中所有像素的灰度平均值
        val pixels = IntArray(8 * 8)
        for (i in 0..7) {
            for (j in 0..7) {
                // getPixel takes (x, y), so i is the column and the array is filled column by
                // column; every image uses the same order, so hashes stay comparable.
                pixels[i * 8 + j] = toGray(compressedBitmap.getPixel(i, j))
            }
        }

        // 6、计算灰度平均值
        val avgPixel = average(pixels)

        // 7、将每个像素的灰度，与平均值进行比较。大于或等于平均值，记为1；小于平均值，记为0。
        val comps = IntArray(8 * 8)
        for (i in comps.indices) {
            comps[i] = if (pixels[i] >= avgPixel) 1 else 0
        }

        // 8、将07步骤得到的结果，组合在一起，就构成了一个指纹。String is Fingerprint
        val hashCode = StringBuffer()
        // 必须为4的倍数，不能多也不能少，否则生成的hashCode也会多一位或少一位
        var i = 0
        while (i < 8 * 8) {
            // Packs four bits, most significant first; bits 1,0,1,1 give 8+0+2+1 = 11, appended as
            // b.
            val result = (comps[i] * 2.0.pow(3.0).toInt()
                    + comps[i + 1] * 2.0.pow(2.0).toInt() + comps[i + 2] * 2.0.pow(1.0).toInt() + comps[i + 3])
            // 16进制存储，转成4位的长度
            hashCode.append(toHexChar(result))
            i += 4
        }

        // Both bitmaps are recycled here, so the caller must not draw the bitmap it passed in
        // after this call.
        recycleBitmap(compressedBitmap)
        recycleBitmap(bitmap)
        imageFile.sourceHashCode = hashCode.toString()
        // isSimilarHash divides by this value, so a fully black thumbnail with mean 0 can never be
        // the second image in a similar pair.
        imageFile.avgPixel = avgPixel
        return imageFile
    }

    /**
     * 比较图像的hash值时，两个Hash之间的不同处的个数，我们称为汉明距离(Hamming distance)。
     *
     * 通常情况下，两张相同图片的哈希值的汉明距离为0；不同的图片哈希值的汉明距离也不同。
     *
     * 对于任何相同尺寸的看起来相似的图片，它们的汉明距离应该很小。
     *
     * @return 越小相似度越大，越大相似度越小
     */
    private fun hammingDistance(sourceHashCode: String?, hashCode: String?): Int {
        var difference = 0
        // A null on either side returns 0, which isSimilarHash accepts as a match.
        if (sourceHashCode != null && hashCode != null) {
            val len = sourceHashCode.length
            // Walks the length of the first hash and indexes the second at the same positions, so
            // both must have equal length; createImageFile always produces 16 characters.
            for (i in 0 until len) {
                if (sourceHashCode[i] != hashCode[i]) {
                    difference++
                }
            }
        }
        return difference
    }

    /**
     * Posts similar-picture groups built from getAllImageFiles, then other groups built from
     * getAllSorted. It ends with a fresh scan, so the next call reads the rows from that scan.
     */
    fun querySimilarPicture(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (countTotalImageSize() <= 0L) {
                scanAndGroupImages()
            }

            val result = ArrayList<ArrayList<ImageFile>>()

            var sourceMinFilePath = ""
            // 处理大小需要计算选中的文件
            var itemSize: Long = 0

            val pictureSourceFiles = imageFileDao.getAllImageFiles()

            val noDuplicatesPictureSourceFiles = HashSet<String>()
            val noDuplicatesPictures = ArrayList<ImageFile>()
            // Keeps the first row for each file path, dropping later rows with the same path.
            for (src in pictureSourceFiles) {
                if (noDuplicatesPictureSourceFiles.add(src.filePath)) {
                    noDuplicatesPictures.add(src)
                }
            }

            if (noDuplicatesPictures.size > 1) {
                var resultDateGroups = ArrayList<DateGroup>()
                var infoGroups = ArrayMap<String, ArrayList<ImageFileInfo>>()
                noDuplicatesPictures.forEach { noDuplicatesPicture ->
                    var nextInfo = ImageFileInfo()
                    val groupKey: String = noDuplicatesPicture.filterKey
                    if (infoGroups.indexOfKey(groupKey) < 0)
                        infoGroups[groupKey] = arrayListOf(nextInfo.fromImageFile(noDuplicatesPicture))
                    else {
                        infoGroups[groupKey]?.add(nextInfo.fromImageFile(noDuplicatesPicture))
                    }
                }

                val sortedKeys = infoGroups.keys.toList()
                for (key in sortedKeys) {
                    var fileInfoList = infoGroups[key] ?: ArrayList()
                    if (!fileInfoList.isNullOrEmpty()) {
                        fileInfoList.forEachIndexed { index, imageFileInfo ->
                            imageFileInfo.selected = index != 0
                        }
                    }
                    val groupCount = resultDateGroups.fold(0) { acc, group -> if (group.date == key) acc + 1 else acc }
                    // Groups with a single item are dropped, since there is nothing to compare
                    // them with.
                    if (groupCount == 0 && fileInfoList.size > 1) {
                        val dateGroup = DateGroup(key, fileInfoList)
                        resultDateGroups.add(dateGroup)
                    }
                }

                resultDateGroups.forEach { group ->
                    result.add(ArrayList(group.items.map { it.toImageFile() }))
                    group.items.forEach { item ->
                        if (TextUtils.isEmpty(sourceMinFilePath)) {
                            sourceMinFilePath = item.filePath
                        }
                        // The sum covers every item of each kept group, including the unselected
                        // first one, so it is the size of all grouped files, not of the selection.
                        itemSize += item.fileSize
                    }
                }

            }

            var selectedSizeStr = ""
            // With no groups, the size text stays as initialised and the batch has an empty list.
            if (itemSize > 0L) {
                selectedSizeStr = ConvertUtils.byte2FitMemorySize(itemSize, 1)
            }

            var screenShotBatch = ScreenShotBatch(sourceMinFilePath, selectedSizeStr, result)
            similarPicturesLiveData.postValue(screenShotBatch)

            // Same regrouping as above, applied to the rows returned by getAllSorted, posted
            // separately to similarOthersLiveData.
            val otherSourceFiles = imageFileDao.getAllSorted()

            val noDuplicatesOtherSourceFiles = HashSet<String>()
            val noDuplicatesOthers = ArrayList<ImageFile>()
            for (src in otherSourceFiles) {
                if (noDuplicatesOtherSourceFiles.add(src.filePath)) {
                    noDuplicatesOthers.add(src)
                }
            }

            val others = ArrayList<ArrayList<ImageFile>>()
            var otherMinFilePath = ""
            var otherItemSize: Long = 0

            if (noDuplicatesOthers.size > 1) {

                var resultDateGroups = ArrayList<DateGroup>()
                var infoGroups = ArrayMap<String, ArrayList<ImageFileInfo>>()
                noDuplicatesOthers.forEach { noDuplicatesOther ->
                    var nextInfo = ImageFileInfo()
                    val groupKey: String = noDuplicatesOther.filterKey
                    if (infoGroups.indexOfKey(groupKey) < 0) {
                        infoGroups[groupKey] = arrayListOf(nextInfo.fromImageFile(noDuplicatesOther))
                    } else {
                        infoGroups[groupKey]?.add(nextInfo.fromImageFile(noDuplicatesOther))
                    }
                }

                val sortedKeys = infoGroups.keys.toList()
                for (key in sortedKeys) {
                    var fileInfoList = infoGroups[key] ?: ArrayList()
                    if (!fileInfoList.isNullOrEmpty()) {
                        fileInfoList.forEachIndexed { index, imageFileInfo ->
                            imageFileInfo.selected = index != 0
                        }
                    }

                    val groupCount = resultDateGroups.fold(0) { acc, group -> if (group.date == key) acc + 1 else acc }
                    if (groupCount == 0 && fileInfoList.size > 1) {
                        val dateGroup = DateGroup(key, fileInfoList)
                        resultDateGroups.add(dateGroup)
                    }
                }

                resultDateGroups.forEach { group ->
                    others.add(ArrayList(group.items.map { it.toImageFile() }))
                    group.items.forEach { item ->
                        if (TextUtils.isEmpty(otherMinFilePath)) {
                            otherMinFilePath = item.filePath
                        }
                        otherItemSize += item.fileSize
                    }
                }

            }

            var otherSelectedSizeStr = ""
            if (otherItemSize > 0L) {
                otherSelectedSizeStr = ConvertUtils.byte2FitMemorySize(otherItemSize, 1)
            }

            var screenShotOtherBatch = ScreenShotBatch(otherMinFilePath, otherSelectedSizeStr, others)
            similarOthersLiveData.postValue(screenShotOtherBatch)

            similarPictureLoaded = true

            // Runs after both posts, so the results are shown before the slow rescan rewrites the
            // stored rows.
            scanAndGroupImages()
        }
    }

    /**
     * 查询图片
     */
    fun queryAllImageFiles(imageType: Int): Job {
        // Loads one page of the given imageType, groups it by filterKey and adds the pre-selected
        // items to the counters.
        return viewModelScope.launch(Dispatchers.IO) {
            // For example, currentPage 1 passes 60 as the offset argument.
            val retrieveFiles = imageFileDao.getPage(imageType, pageSize, currentPage * pageSize)

            // 去重
            val noDuplicatesImageFiles = HashSet<String>()
            // Duplicate paths are removed within this page only; a path repeated across pages
            // appears on each page.
            val imageFiles = ArrayList<ImageFile>()

            for (src in retrieveFiles) {
                if (noDuplicatesImageFiles.add(src.filePath)) {
                    imageFiles.add(src)
                }
            }

            var dateAllGroups = ArrayList<DateGroup>()
            // LinkedHashMap keeps groups in the order their first row arrived from the DAO.
            val infoGroups = LinkedHashMap<String, ArrayList<ImageFileInfo>>()
            imageFiles.forEach { imageFile ->
                val nextInfo = ImageFileInfo()
                val groupKey: String = imageFile.filterKey
                if (!infoGroups.containsKey(groupKey)) {
                    infoGroups[groupKey] = arrayListOf(nextInfo.fromImageFile(imageFile))
                } else {
                    infoGroups[groupKey]?.add(nextInfo.fromImageFile(imageFile))
                }
            }
            val sortedKeys = infoGroups.keys.toList()

            for (key in sortedKeys) {
                val imageFileInfoGroup = infoGroups[key] ?: ArrayList()
                if (!imageFileInfoGroup.isNullOrEmpty()) {
                    imageFileInfoGroup.forEachIndexed { index, imageFileInfo ->
                        imageFileInfo.selected = index != 0
                    }
                }
                val groupCount = dateAllGroups.fold(0) { acc, group -> if (group.date == key) acc + 1 else acc }
                // size 最好大于1
                if (groupCount == 0 && (imageType == 3000 || imageFileInfoGroup.size > 1)) {
                    val dateGroup = DateGroup(key, imageFileInfoGroup)
                    dateAllGroups.add(dateGroup)
                }
            }
            // The counters accumulate over every page loaded, and each is added to both the live
            // and the saved total.
            dateAllGroups.forEach { group ->
                group.items.forEach {
                    if (it.selected) {
                        selectedCount++
                        savedSelectedCount++
                        selectedSize += it.fileSize
                        savedSelectedSize += it.fileSize
                    }
                }
            }
            groupsLiveData.postValue(dateAllGroups)
            currentPage++
        }
    }

    /**
     * Largest file first, from o2 compared with o1; any T that is not an ImageFile fails the cast
     * at compare time.
     */
    private class FileSizeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o2 as ImageFile).fileSize,
                (o1 as ImageFile).fileSize
            )
        }
    }
    /**
     * Descending hash order; compareValues orders a null hash as smallest, so nulls sort to the
     * end.
     */
    private class SourceHashComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o2 as ImageFile).sourceHashCode,
                (o1 as ImageFile).sourceHashCode
            )
        }
    }

    /**
     * Posts stored screenshot rows at once when there are any and then replaces them with a fresh
     * media query. Otherwise it queries media, posts the result and stores that same list.
     */
    fun queryScreenShotPicture(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val screenShotbatch: MutableList<ImageFile>
            var sourceMinFilePath = ""
            var selectedSizeStr = ""
            // 处理大小需要计算选中的文件
            var itemSize = 0L
            var needQueryMediaFiles = false
            val screenShotSourceFiles = imageFileDao.queryScreenShots()
            screenShotbatch = screenShotSourceFiles.toMutableList()
            if (!screenShotbatch.isNullOrEmpty()) {
                // The first stored row supplies the preview path; the total below sums every row.
                sourceMinFilePath = screenShotbatch.first().filePath
                screenShotbatch.forEach {
                    val size = it.fileSize
                    itemSize += size
                }
                needQueryMediaFiles = true
            } else {
                screenShotbatch.addAll(queryMediaImages())
                screenShotbatch.forEach {
                    if (TextUtils.isEmpty(sourceMinFilePath)) {
                        sourceMinFilePath = it.filePath
                    }
                    val size = it.fileSize
                    itemSize += size
                }
            }
            if (itemSize > 0L) {
                selectedSizeStr = ConvertUtils.byte2FitMemorySize(itemSize, 1)
            }
            screenShotResultLiveData.postValue(ScreenShotGroup(sourceMinFilePath, selectedSizeStr, screenShotbatch))
            screenShotLoaded = true
            // When stored rows were shown, the media query runs a second time, after the post, so
            // storage catches up without delaying the UI.
            replaceImageFiles(if (needQueryMediaFiles) queryMediaImages() else screenShotbatch)
        }
    }

    /**
     * Restores the counters to the saved totals and re-marks every loaded group so that only its
     * first item is unselected.
     */
    fun unKeepBest(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            selectedCount = savedSelectedCount
            selectedSize = savedSelectedSize

            // Mutates the items of the current groups in place without posting, so observers are
            // not notified of the change.
            groupsLiveData.value?.forEach { group ->
                group.items.forEachIndexed { index, imageFile ->
                    imageFile.selected = index != 0
                }
            }
        }
    }

    /**
     * Deletes each file, broadcasts a decoded action with a uri built from a decoded prefix plus
     * the path, and removes DAO rows only for files actually deleted.
     */
    fun deleteImageFiles(imageFileList: List<ImageFile>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val deletedFiles = ArrayList<ImageFile>()
            imageFileList.forEach { imageFile ->
                val delete = FileUtils.delete(File(imageFile.filePath))
                val data = Uri.parse(StringDecoder.decode("") + imageFile.filePath)
                val delIntent = Intent(StringDecoder.decode(""))
                delIntent.data = data
                // The broadcast is sent for every file, including those whose delete returned
                // false.
                Utils.getApp().sendBroadcast(delIntent)
                if (delete) {
                    deletedFiles.add(imageFile)
                }
            }
            deletedFiles.forEach {
                imageFileDao.deleteByPath(it.filePath)
            }

            // The posted message embeds the number of files actually deleted.
            messageLiveData.postValue(StringDecoder.decode("") + deletedFiles.size + StringDecoder.decode(""))
        }
    }

}
