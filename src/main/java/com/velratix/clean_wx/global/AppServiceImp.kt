/*
 * Implements the routed AppService so a bridge caller can open file-browsing screens and ask for
 * counts of media files. openOnUiThread hands the JSON request to openByAction on the UI thread;
 * that method configures ZFileManager once, reads a type and optional fields, and starts the
 * matching activity. getMultimediaNumber turns the same type field into a list of filters and
 * starts an async scan. The scan callback writes a count and the type into a JSON object and
 * returns it through the CompletionHandler via sendResult. updateStatus and closeActivityPanel
 * only delegate to FileChangeManager and AppSizeManager.
 */
package com.velratix.clean_wx.global

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.elravo.filemanager.activity.AudioListActivity
import com.elravo.filemanager.activity.FileAnalysisActivity
import com.elravo.filemanager.activity.ImageFolderActivity
import com.elravo.filemanager.activity.MimeTypesActivity
import com.elravo.filemanager.utils.FileLoadCallback
import com.elravo.filemanager.utils.FileScanCallback
import com.elravo.filemanager.utils.FileChangeManager
import com.elravo.filemanager.utils.AppSizeManager
import com.xm.ark.base.utils.thread.ThreadUtils
import com.obraren.step_obraren.StringDecoder
import com.zp.z_file.async.ZDocumentDateFileAsync
import com.zp.z_file.async.ZFileImageFolderAsync
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import unnamed.AppManagerHolder
import unnamed.AppService
import wendu.dsbridge.CompletionHandler
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * 文件服务
 */
@Route(path = "/clean_wx/AppFileService")
class AppServiceImp : AppService {
    /**
     * 判断是否已经初始化过
     */
    @Volatile
    private var mInit = false
    /**
     * Nothing is prepared here; ZFileManager setup happens lazily on the first openByAction call.
     */
    override fun init(context: Context?) {}
    override fun openOnUiThread(data: JSONObject?, handler: CompletionHandler<String>?) {
        // The handler is not used, so the bridge caller gets no completion from opening a screen.
        ThreadUtils.runInUIThread { openByAction(data) }
    }

    /**
     * 根据不同类型,打开不同的界面
     *
     * @param data json对象
     */
    private fun openByAction(data: JSONObject?) {
        // openByAction is reached only through runInUIThread here, so this flag is read and set on
        // the UI thread and the configuration is built once per process.
        if (!mInit) {
            val builder = ZFileConfiguration.builder()
                .sortType(1)
                .maxSize(4096)
                .maxLength(3)
                .filePath(StringDecoder.decode(""))
                .authority(AppUtils.getAppPackageName() + StringDecoder.decode(""))
            val configuration = builder.build()
            // Registers FileScanCallback as the image-load listener and FileLoadCallback as the
            // type listener alongside the configuration.
            ZFileManager.getInstance().setImageLoadListener(FileScanCallback())
                .setConfiguration(configuration)
                .setTypeListener(FileLoadCallback())
            mInit = true
        }
        // Returns without any message when no activity is in front, though the one-time setup
        // above has already run.
        val topActivity = ActivityUtils.getTopActivity() ?: return
        var type: String? = ""
        var title: String? = ""
        var subTitle: String? = ""
        var path: String? = ""
        // getString throws when its key is absent while optString yields an empty string, so a
        // missing type stops the reads and leaves title, subTitle and path at their empty
        // defaults.
        try {
            type = data?.getString(StringDecoder.decode(""))
            title = data?.optString(StringDecoder.decode(""))
            subTitle = data?.optString(StringDecoder.decode(""))
            path = data?.getString(StringDecoder.decode(""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val msg = StringDecoder.decode("") + type
        // Covers both a null data object, which leaves type null, and a missing or empty type; the
        // user sees a toast and nothing opens.
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        when (type) {
            StringDecoder.decode("") -> topActivity.startActivity(
                Intent(
                    topActivity,
                    AudioListActivity::class.java
                )
            )

            // Two type values share MimeTypesActivity, and the type itself goes in as an extra so
            // the screen can tell which one was asked for.
            StringDecoder.decode(""), StringDecoder.decode("") -> {
                val intent = Intent(
                    topActivity,
                    MimeTypesActivity::class.java
                )
                intent.putExtra(StringDecoder.decode(""), type)
                topActivity.startActivity(intent)
            }

            StringDecoder.decode("") -> ImageFolderActivity.start(topActivity)
            // Builds the File from the path field, which stays empty when that key was absent.
            StringDecoder.decode("") -> com.xm.ark.base.utils.device.AppUtils.gotoInstall(topActivity, File(path))
            StringDecoder.decode("") -> {
                // The target activity class comes from the service held by AppManagerHolder; it
                // receives one fixed extra plus the title and subtitle read above.
                val appIntent = Intent(topActivity, AppManagerHolder.getInstance().getService().getTargetActivityClass())
                appIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                appIntent.putExtra(StringDecoder.decode(""), title)
                appIntent.putExtra(StringDecoder.decode(""), subTitle)
                topActivity.startActivity(appIntent)
            }

            else -> {}
        }
    }

    /**
     * Always refreshes with false, regardless of isSwitch.
     */
    override fun updateStatus(context: Context?, isSwitch: Boolean) {
        FileChangeManager.getInstance(context).refreshItems(false)
    }

    override fun closeActivityPanel(activity: Activity?) {
        AppSizeManager.getInstance(activity).loadAppSizes()
    }

    /**
     * The options are accepted but not stored or acted on.
     */
    override fun setupOptions(
        context: Context?, handler: Handler?, isFileOpen: Boolean,
        isPictureOpen: Boolean, isAudioOpen: Boolean, isWifiOpen: Boolean
    ) {
    }

    /**
     * Returns the class object so a caller can build an Intent for this screen.
     */
    override fun getAnalysisActivityClass(): Class<*> {
        return FileAnalysisActivity::class.java
    }

    override fun getMimeTypesActivityClass(): Class<*> {
        return MimeTypesActivity::class.java
    }

    override fun getMultimediaNumber(data: JSONObject?, handler: CompletionHandler<String>?) {
        val topActivity = ActivityUtils.getTopActivity()
        val jsonObject = JSONObject()
        try {
            val type = data?.getString(StringDecoder.decode(""))
            val msg = StringDecoder.decode("") + type
            // An empty or missing type returns here without calling the handler, so the caller
            // receives no reply.
            if (TextUtils.isEmpty(type)) return
            val fileFilters: MutableList<String> = ArrayList()
            // Each type picks its own set of filters: ten, two, five or four entries. An unmatched
            // type keeps an empty list.
            when (type) {
                StringDecoder.decode("") -> {
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                }

                StringDecoder.decode("") -> {
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                }

                StringDecoder.decode("") -> {
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                }

                StringDecoder.decode("") -> {
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    fileFilters.add(StringDecoder.decode(""))
                    // Without a foreground activity the folder scan is skipped and nothing is sent
                    // back.
                    if (topActivity != null) {
                        // Reports the summed image count of all folders
                        val async = ZFileImageFolderAsync(topActivity) { result: List<ZFileBean>? ->
                            var imageSize: Int? = null
                            // Sums imageCount over every folder, for example folders holding 3 and
                            // 5 images give 8. A null result leaves imageSize null.
                            if (result != null) {
                                var size = 0
                                for (fileBean in result) {
                                    size += fileBean.imageCount
                                }
                                imageSize = size
                            }
                            try {
                                result?.size
                                // With org.json, putting a null value removes the key, so a failed
                                // scan sends the type with no count field.
                                jsonObject.put(StringDecoder.decode(""), imageSize)
                                jsonObject.put(StringDecoder.decode(""), type)
                                val jsonStr = jsonObject.toString()
                                sendResult(jsonStr, handler!!)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        async.start(fileFilters.toTypedArray())
                    }
                    // Returns so the image type never reaches the document scan below.
                    return
                }
                else -> {}
            }
            // Types that contain the decoded marker get no scan and no reply; every other type,
            // including unmatched ones, is scanned with its filter list.
            if (type != null && !type.contains(StringDecoder.decode(""))) {
                val async = ZDocumentDateFileAsync(topActivity!!, "") { result: List<ZFileBean>? ->
                    reportFileCount(result, jsonObject, type, handler!!)
                }
                async.start(fileFilters.toTypedArray())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 上报文件数量
     *
     * @param result  文件列表
     * @param data    json对象
     * @param type    文件类型
     * @param handler 回调接口
     */
    private fun reportFileCount(
        result: List<ZFileBean>?,
        data: JSONObject,
        type: String?,
        handler: CompletionHandler<String>
    ) {
        try {
            // A null result counts as 0; a list of 12 beans sends 12.
            val size = result?.size ?: 0
            // Writes into the same JSON object that getMultimediaNumber created, under fixed
            // decoded keys for the count and the type.
            data.put(StringDecoder.decode(""), size)
            data.put(StringDecoder.decode(""), type)
            val msg =
                StringDecoder.decode("") + size + StringDecoder.decode("") + type
            val jsonStr = data.toString()
            sendResult(jsonStr, handler)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the JSON string unchanged to the handler, which returns it to the bridge caller.
     */
    fun sendResult(data: String, handler: CompletionHandler<String>) {
        val msg = StringDecoder.decode("") + data
        handler.complete(data)
    }
}
