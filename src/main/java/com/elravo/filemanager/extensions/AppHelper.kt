package com.elravo.filemanager.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.zp.z_file.util.FileUtils
import java.io.File
import java.util.Locale

/** Uris, MIME types and preferences for opening files in other apps. */
object AppHelper {

    /** The app's FileProvider uri for [path] (its authority is [applicationId]), or a file uri before Android 7. */
    fun createUri(context: Context, path: String, applicationId: String): Uri? {
        val file = File(path)
        return if (SdkConfig.isFileProviderAvailable()) {
            FileProvider.getUriForFile(context, applicationId, file)
        } else {
            Uri.fromFile(file)
        }
    }

    /** The MIME type of [path] by its extension, else what the uri's provider says, else any type. */
    fun resolveMimeType(context: Context, path: String, uri: Uri): String =
        typeOfExtension(path) ?: context.contentResolver.getType(uri) ?: "*/*"

    fun getMimeType(context: Context, uri: Uri): String =
        context.contentResolver.getType(uri) ?: typeOfExtension(uri.path ?: "") ?: "*/*"

    fun startActivitySafely(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("file_manager_prefs", Context.MODE_PRIVATE)

    private fun typeOfExtension(path: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(path).lowercase(Locale.ROOT))
}
