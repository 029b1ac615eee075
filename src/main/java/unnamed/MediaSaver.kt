/*
 * Saves media into the device gallery. saveMediaAsync compresses an image with Luban on a
 * background thread, then writes it as a half-size JPEG into a new MediaStore image row.
 * saveToGallery picks its route by platform level: a MediaStore video row from Android Q, a file
 * copy plus media scan below it. Each outcome is reported by a toast posted to the UI thread.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.BackgroundExecutor
import com.zp.z_file.util.FileUtils
import top.zibin.luban.Luban
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.util.Random

object MediaSaver {
    private val tag = StringDecoder.decode("")

    /**
     * 异步保存图片
     */
    fun saveMediaAsync(context: Context, path: String) {
        // An empty or null path only shows a toast and schedules no work.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }

        // The path joins the storage root, a decoded segment, the millis and a random 0 to 99998
        // as text, then the extension; millis 1000 and random 42 with a .jpg source end in
        // 100042.jpg.
        val targetPath = Environment.getExternalStorageDirectory().path + StringDecoder.decode("") + System.currentTimeMillis() + Random().nextInt(
            99999
        ) + "." + FileUtils.getExtension(path)

        BackgroundExecutor.execute {
            compressAndSaveImage(context, targetPath, path)
        }
    }

    private fun compressAndSaveImage(context: Context, targetPath: String, path: String) {
        // get() runs Luban synchronously on this worker thread; 5 * 1024 = 5120 is the ignoreBy
        // threshold under which Luban does not compress.
        val file = Luban.with(context)
            .setTargetDir(targetPath)
            .ignoreBy(5 * 1024)
            .load(path)
            .get()
        // Only one path is loaded, so only the first result is used; an empty list counts as
        // failure.
        if (file.isNotEmpty()) {
            val resultPath = file[0].absolutePath
            val result = saveImageToGallery(context, resultPath)
            if (result) {
                BackgroundExecutor.runOnUiThread(Runnable { showSaveSuccessToast() })
            } else {
                BackgroundExecutor.runOnUiThread(Runnable { showSaveFailToast() })
            }
        } else {
            BackgroundExecutor.runOnUiThread(Runnable { showSaveFailToast() })
        }
    }

    fun saveToGallery(context: Context, path: String) {
        val tag1 = StringDecoder.decode("") + path +"]"
        // Both routes post their toast to the UI thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val result = saveVideoToGallery(context, path)
            if (result) {
                BackgroundExecutor.runOnUiThread(Runnable { showVideoSuccessToast() })
            } else {
                BackgroundExecutor.runOnUiThread(Runnable { showSaveVideoFailToast() })
            }
        } else {
            val result = copyFileToGallery(context, path)
            if (result) {
                BackgroundExecutor.runOnUiThread(Runnable { showScanSuccessToast() })
            } else {
                BackgroundExecutor.runOnUiThread(Runnable { showCopyFailToast() })
            }
        }
    }

    /**
     * Returns false for an empty path, a missing file, a failed insert or an undecodable bitmap;
     * otherwise it returns whether the JPEG compress at quality 100 succeeded.
     */
    private fun saveImageToGallery(context: Context, path: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        val imageFile = File(path)
        if (!imageFile.exists()) {
            return false
        }
        // Sample size 2 halves each side, so a 4000 x 3000 file decodes as 2000 x 1500.
        val options = createSampledOptions(2)
        val bitmap = BitmapFactory.decodeFile(path, options)

        val resolver = context.contentResolver
        val saveUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        if (saveUri == null) {
            return false
        }
        // use closes the stream even if compress throws; a null stream makes os!! throw.
        resolver.openOutputStream(saveUri).use { os ->
            return bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, os!!) == true
        }
    }

    /**
     * Copies the file to the decoded folder under the package name and requests a scan. The folder
     * is not created here, so FileOutputStream throws if it is missing. Any exception returns
     * false, otherwise true.
     */
    private fun copyFileToGallery(context: Context, filePath: String): Boolean {
        val rootPath = Environment.getExternalStorageDirectory().path + StringDecoder.decode("")
        var bis: FileInputStream? = null
        var bos: BufferedOutputStream? = null
        val source = File(filePath)
        val dest = File(rootPath, context.packageName + File.separator + source.name)

        try {
            bis = FileInputStream(source)
            bos = BufferedOutputStream(FileOutputStream(dest))

            val buffer = ByteArray(1024)
            var len = bis.read(buffer)
            // read returns -1 at end of file; a 2500-byte file is written as 1024, 1024 and 452
            // bytes.
            while (len > 0) {
                bos.write(buffer, 0, len)
                len = bis.read(buffer)
            }

            MediaScannerConnection.scanFile(
                context,
                arrayOf<String>(dest.absolutePath),
                arrayOf<String>(StringDecoder.decode("")),
                object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String, uri: Uri) {
                        val tag = StringDecoder.decode("") + path + " " + uri
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            try {
                bis?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * Inserts a row, moves the file into it, then sets one decoded key to 0 and broadcasts the
     * URI; any exception, including one rethrown by copyFileToUri, returns false.
     */
    private fun saveVideoToGallery(context: Context, path: String): Boolean {
        try {
            val resolver = context.contentResolver
            val sourceFile = File(path)
            val currentTimeMillis = System.currentTimeMillis()

            val values = buildVideoValues(context, sourceFile, currentTimeMillis)
            val videoUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

            // A null URI skips the copy and update but still broadcasts, with null intent data.
            if (videoUri != null) {
                copyFileToUri(context, resolver, sourceFile, videoUri)
            }

            // clear drops the insert fields, so the update changes only the one key.
            values.clear()
            values.put(StringDecoder.decode(""), 0)
            if (videoUri != null) {
                context.contentResolver.update(videoUri, values, null, null)
            }

            val intent = Intent(StringDecoder.decode(""), videoUri)
            context.sendBroadcast(intent)

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Moves the file, deleting the source, only when device and target level are both at least Q;
     * on failure the row is deleted and the exception rethrown.
     */
    private fun copyFileToUri(context: Context, resolver: ContentResolver, sourceFile: File, videoUri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q
        ) {
            try {
                val outputStream = resolver.openOutputStream(videoUri)
                Files.copy(sourceFile.toPath(), outputStream!!)
                outputStream.close()
                sourceFile.delete()
            } catch (e: Exception) {
                resolver.delete(videoUri, null, null)
                throw e
            }
        }
    }

    /**
     * From Q adds a relative path of DCIM and the package name, then the name under two keys,
     * three copies of the same millis and the length in bytes.
     */
    private fun buildVideoValues(context: Context, sourceFile: File, currentTimeMillis: Long): ContentValues {
        val values = ContentValues()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(StringDecoder.decode(""), Environment.DIRECTORY_DCIM + File.separator + context.packageName)
        }

        values.put(StringDecoder.decode(""), sourceFile.name)
        values.put(StringDecoder.decode(""), sourceFile.name)
        values.put(StringDecoder.decode(""), StringDecoder.decode(""))
        values.put(StringDecoder.decode(""), currentTimeMillis)
        values.put(StringDecoder.decode(""), currentTimeMillis)
        values.put(StringDecoder.decode(""), currentTimeMillis)
        values.put(StringDecoder.decode(""), sourceFile.length())

        return values
    }

    private fun createSampledOptions(sampleSize: Int): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inPurgeable = true
        options.inSampleSize = sampleSize
        return options
    }

    /**
     * Each toast helper shows one decoded message; every caller posts it through runOnUiThread.
     */
    private fun showSaveSuccessToast() {
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    private fun showVideoSuccessToast() {
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    private fun showCopyFailToast() {
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    private fun showScanSuccessToast() {
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    private fun showSaveFailToast() {
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    private fun showSaveVideoFailToast() {
        ToastUtils.showShort(StringDecoder.decode(""))
    }
}
