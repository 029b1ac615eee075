/*
 * Turns captured or picked images into compressed files and bitmaps for the scan screen. Each
 * async method launches on viewModelScope with the IO dispatcher, compresses with Luban into a
 * luban folder under the app's external pictures directory, and reports through its own LiveData:
 * saveBitmapAsync to pathLiveData, compressUri to bitmapLiveData, compressFileAsync to
 * uriLiveData. Observers must therefore watch the LiveData that matches the call they make.
 * decodeSampledBitmap is the one synchronous path and runs on the caller's thread. scanType picks
 * both the label and the preference key.
 */
package com.image.scanner.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.image.scanner.fragment.ScanFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import top.zibin.luban.Luban

class ScanCameraVM(): ViewModel() {

    /**
     * All three LiveData fields are filled with postValue because their writers run on IO threads.
     */
    val uriLiveData = MutableLiveData<Uri?>()

    val pathLiveData = MutableLiveData<String?>()

    val bitmapLiveData = MutableLiveData<Bitmap?>()

    var isEnabled = false
    /**
     * Appended to the first-confirm preference key, so each scan type keeps its own flag.
     */
    var scanType = "text"

    /**
     * Maps a ScanFragment type constant to its display label; any value matching none of the
     * listed constants gets the final fallback label.
     */
    fun getTypeLabel(type: String): String {
        return when (type) {
            ScanFragment.textScanType -> "文字识别"
            ScanFragment.countKey -> "物体计数"
            ScanFragment.plantScanType -> "植物识别"
            ScanFragment.distanceKey-> "测量识别"
            ScanFragment.fruitsScanType -> "果蔬识别"
            ScanFragment.animalScanType -> "动物识别"
            ScanFragment.carScanType -> "车型识别"
            else -> "二维码识别"
        }
    }

    fun isSavedEnabled(): Boolean {
      // Defaults to true when nothing is stored yet under the constant joined with scanType, for
      // example the key ending in "text".
      return  SPUtils.getInstance().getBoolean(ScanFragment.isScanFirstConfirmKey+scanType,true)
    }

    /**
     * Posts null when the write fails, when Luban throws IOException or when it returns no files;
     * a null bitmap returns without posting anything at all.
     */
    fun saveBitmapAsync(bitmap: Bitmap?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            bitmap ?: return@launch
            val dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // Millisecond timestamps keep successive captures from overwriting each other.
            val file = File(dir, String.format("CACHE_%s%s", System.currentTimeMillis(), ".jpg"))
            val result = saveBitmap(bitmap, file)
            if (result) {
                val files = try {
                    Luban.with(Utils.getApp())
                        .setTargetDir(getCompressDir())
                        .load(file)
                        .get()
                } catch (e: IOException) {
                    e.printStackTrace()
                    emptyList<File>()
                }
                if (files.isNotEmpty()) {
                    // Only the first compressed file is reported, since exactly one input was
                    // loaded.
                    val file = files[0]
                    pathLiveData.postValue(file.absolutePath)
                } else {
                    pathLiveData.postValue(null)
                }
            } else {
                pathLiveData.postValue(null)
            }
        }
    }


    /**
     * Decodes bounds first, then decodes again with a sample size; a second stream is opened
     * because the first pass consumes the original one.
     */
    fun decodeSampledBitmap(uri: Uri?): Bitmap? {
        uri ?: return null
        var input: InputStream? = null
        var sampledInput: InputStream? = null
        try {
            input = Utils.getApp().contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(input, null, options)
            val metrics = Utils.getApp().resources.displayMetrics
            val reqWidth = metrics.widthPixels
            val reqHeight = metrics.heightPixels
            // Calculate ratios of height and width to requested height and width
            val widthRatio =
                ceil(options.outWidth.toFloat() / reqWidth).toInt()
            val heightRatio =
                ceil(options.outHeight.toFloat() / reqHeight).toInt()

            // Example: a 4000x3000 image on a 1080x2340 screen gives widthRatio ceil(3.70)=4 and
            // heightRatio ceil(1.28)=2, so inSampleSize becomes 4; if both ratios are 1 or less
            // the image decodes at full size.
            if (widthRatio > 1 || heightRatio > 1) {
                if (widthRatio > heightRatio) {
                    options.inSampleSize = widthRatio
                } else {
                    options.inSampleSize = heightRatio
                }
            }
            options.inJustDecodeBounds = false
            sampledInput = Utils.getApp().contentResolver.openInputStream(uri)
            return BitmapFactory.decodeStream(sampledInput, null, options)
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            try {
                input?.close()
                sampledInput?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an exception, so callers see null for unreadable input.
        return null
    }


    fun compressUri(uri: Uri?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            uri ?: return@launch
            val files = Luban.with(Utils.getApp())
                .setTargetDir(getCompressDir())
                .load(uri)
                .get()
            // An empty result posts nothing, so observers receive no update in that case.
            if (files.isNotEmpty()) {
                try {
                    val file = files[0]
                    file?.let {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        bitmapLiveData.postValue(bitmap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun compressFileAsync(file: File?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            file ?: return@launch
            val files = Luban.with(Utils.getApp())
                .setTargetDir(getCompressDir())
                .load(file)
                .get()
            if (files.isNotEmpty()) {
                try {
                    val file = files[0]
                    file?.let {
                        uriLiveData.postValue(Uri.fromFile(it))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns true only after the stream has been flushed; any exception yields false, and the
     * stream is closed in every case.
     */
    private fun saveBitmap(bitmap: Bitmap, file: File): Boolean {
        var fos: FileOutputStream? = null
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fos?.close()
        }
        return false
    }

    /**
     * Creates the luban folder on demand so Luban always has an existing target directory.
     */
    private fun getCompressDir(): String {
        val compressDir = File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "luban")
        if (!compressDir.exists()) {
            compressDir.mkdirs()
        }
        return compressDir.absolutePath
    }
}
