/*
 * Extension functions that hand a file path to another app through an Intent built from a content
 * or file URI. openFile either sends a direct intent for paths that match a decoded suffix or goes
 * through openWithDefaultApp. openWithDefaultApp maps a type index to a MIME string and calls
 * openPathIntent, which resolves the URI through getSafeUri and a MIME type, adds extras, and
 * starts either the intent or a chooser. When no URI can be built, nothing is started and no error
 * reaches the caller.
 */
package com.elravo.filemanager.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.elravo.filemanager.R
import com.obraren.step_obraren.StringDecoder
import java.io.File

/**
 * Builds and starts the intent for path inside SdkConfig.runSafely; when forceMimeType is empty,
 * the type comes from AppHelper.resolveMimeType instead.
 */
fun Activity.openPathIntent(
    path: String,
    forceChooser: Boolean,
    applicationId: String,
    forceMimeType: String = "",
    extras: HashMap<String, Boolean> = HashMap()
) = SdkConfig.runSafely {
    // A null URI ends the block before any intent is built or started.
    val uri = getSafeUri(path, applicationId) ?: return@runSafely
    val mimeType =
        forceMimeType.ifEmpty { AppHelper.resolveMimeType(this, path, uri) }

    val intent = Intent().apply {
        action = StringDecoder.decode("")
        setDataAndType(uri, mimeType)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // This boolean extra is added only when applicationId equals one of two decoded
        // identifiers.
        if (applicationId == StringDecoder.decode("") || applicationId == StringDecoder.decode("")) {
            putExtra(StringDecoder.decode(""), true)
        }

        for ((key, value) in extras) {
            putExtra(key, value)
        }

        // The path extra is written after the caller's extras, so it replaces any caller entry
        // with the same key.
        putExtra(StringDecoder.decode(""), path)
    }

    // Exceptions from starting the activity are caught and dropped, so the caller cannot tell
    // whether any app was launched.
    try {
        // The chooser is always created; forceChooser only decides which of the two intents is
        // started.
        val chooser = Intent.createChooser(intent, getString(R.string.open_with))
        startActivity(if (forceChooser) chooser else intent)
    } catch (ignored: Exception) {
    }
}

fun Activity.openWithDefaultApp(path: String, forceChooser: Boolean, typeIndex: Int) {
    // Passes this app's own package name as applicationId.
    openPathIntent(
        path,
        forceChooser,
        AppUtils.getAppPackageName(),
        getTypeByIndex(typeIndex)
    )
}

/**
 * Index 0 returns an empty string, which makes openPathIntent resolve the type itself; indexes 1
 * to 4 and every other value map to decoded strings.
 */
private fun getTypeByIndex(i: Int): String {
    return when (i) {
        0 -> ""
        1 -> StringDecoder.decode("")
        2 -> StringDecoder.decode("")
        3 -> StringDecoder.decode("")
        4 -> StringDecoder.decode("")
        else -> StringDecoder.decode("")
    }
}

/**
 * Opens a file in another app, either directly through a FileProvider or file URI,
 * or through [openWithDefaultApp].
 *
 * @param path The file path
 * @param forceChooser Whether to show app chooser
 * @param typeIndex Index for MIME type selection
 * @param finishAfter Whether to call finish() after opening through [openWithDefaultApp] (default: false)
 */
fun Activity.openFile(path: String, forceChooser: Boolean, typeIndex: Int = 0, finishAfter: Boolean = false) {
    // The direct route needs both no forced chooser and a case-insensitive suffix match;
    // finishAfter is applied only on the other route.
    if (!forceChooser && path.endsWith(StringDecoder.decode(""), true)) {
        // Uses a FileProvider URI when available, with the package name plus a decoded suffix as
        // authority, otherwise a plain file URI.
        val uri = if (SdkConfig.isFileProviderAvailable()) {
            FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + StringDecoder.decode(""), File(path))
        } else {
            Uri.fromFile(File(path))
        }
        val intent = Intent().apply {
            action = StringDecoder.decode("")
            setDataAndType(uri, AppHelper.getMimeType(this@openFile, uri))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        AppHelper.startActivitySafely(this, intent)
    } else {
        openWithDefaultApp(path, forceChooser, typeIndex)
        if (finishAfter) {
            finish()
        }
    }
}

/**
 * Returns null both when AppHelper.createUri returns null and when it throws.
 */
fun Activity.getSafeUri(path: String, applicationId: String): Uri? {
    return try {
        AppHelper.createUri(
            this,
            path,
            applicationId,
        ) ?: return null
    } catch (e: Exception) {
        return null
    }
}
