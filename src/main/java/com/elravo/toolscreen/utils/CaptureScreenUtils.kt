/*
 * Watches the shared video and image media collections and raises an event when a newly reported
 * item's lowercased file path contains one of a set of keywords and its date is newer than any
 * date matched before. The object's init starts a background HandlerThread that delivers both
 * observers' callbacks to onChange, so the media queries run off the main thread, while trackEvent
 * is posted to the main looper. registerObservers must run first, because it stores the
 * ContentResolver and Context that onChange and trackEvent read. trackEvent sets the capture
 * flags, asks the router's agreement provider for a privacy dialog whose callback clears both
 * flags, and sends a statistics event.
 */
package com.elravo.toolscreen.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.router.Router
import com.obraren.tool.statistics.StatisticsManager
import com.obraren.tool.utils.DebugFlag
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import unnamed.HandlerObserver

/**
 * The Context passed to registerObservers is kept in this object's static state for as long as the
 * object lives.
 */
@SuppressLint("StaticFieldLeak")
object CaptureScreenUtils : HandlerObserver.Listener {
    /**
     * Set to true by trackEvent for the matching media type and set back to false by the privacy
     * dialog's callback.
     */
    private var videoCapture: Boolean = false
    private var imageCapture: Boolean = false
    private var contentResolver: ContentResolver? = null
    /**
     * Largest date value matched so far; only a strictly greater value posts an event, so repeated
     * callbacks for the same row report once. Example: with 1000 stored, a row dated 1000 is
     * ignored, while 1001 posts and becomes the stored value.
     */
    private var lastCaptureTime = 0L

    private var appContext: Context? = null

    /**
     * Any one keyword found in the lowercased path counts as a match, so a keyword with upper-case
     * letters could never match.
     */
    private val screenshotKeywords = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode("")
    )

    private val recentPaths = mutableSetOf<String>()

    private var mainHandler: Handler
    private var videoObserver: HandlerObserver
    private var imageObserver: HandlerObserver

    /**
     * Passing true for notifyForDescendants makes changes to single item URIs under each
     * collection arrive too. Any exception is swallowed, so a failure leaves whatever was already
     * registered in place.
     */
    fun registerObservers(context: Context) {
        try {
            appContext = context

            // appContext is already stored at this point, even if this early return is taken.
            val contentResolver = context.contentResolver ?: return
            this.contentResolver = contentResolver
            contentResolver.registerContentObserver(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                true,
                videoObserver
            )
            contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                imageObserver
            )
        } catch (ignored: Throwable) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("")
        }
    }

    fun setVideoCapture(videoCapture: Boolean) {
        this.videoCapture = videoCapture
        for (i in 0 until 10) {
        }
    }

    fun setImageCapture(imageCapture: Boolean) {
        this.imageCapture = imageCapture
        if (67108864L > System.currentTimeMillis()) {
            println("")
        }
    }

    /**
     * Runs on first access to the object; nothing here quits the thread, so it stays alive for the
     * life of the process.
     */
    init {
        val backgroundThread = HandlerThread(StringDecoder.decode(""))
        backgroundThread.start()
        val backgroundHandler = Handler(backgroundThread.getLooper())
        mainHandler = Handler(Looper.getMainLooper())

        videoObserver = HandlerObserver(backgroundHandler)
        videoObserver.addListener(this)
        imageObserver = HandlerObserver(backgroundHandler)
        imageObserver.addListener(this)
    }

    /**
     * Runs on the background thread and exits quietly on a null URI or before registerObservers
     * has stored a resolver; only the first row of the query is examined.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        try {
            if (uri == null) {
                return
            }
            val contentResolver = this.contentResolver ?: return
            uri.path?.lowercase(Locale.getDefault())
                .orEmpty()
                .contains(StringDecoder.decode(""))
            // A null projection returns every column, and the sort order is built from two decoded
            // parts.
            val cursor = contentResolver.query(
                uri, null, null, null,
                StringDecoder.decode("") + StringDecoder.decode("")
            ) ?: return

            // An empty result ends the handling here without an event.
            if (!cursor.moveToFirst()) {
                return
            }

            cursor.use { c ->
                var mediaType = "";
                var filePath = "";
                var dateAdded = 0L;

                // Here each column index is checked; a missing column leaves filePath empty and
                // dateAdded at 0. Since lastCaptureTime starts at 0 and only grows, a date of 0
                // can never pass the time check.
                if (uri.path?.lowercase(Locale.getDefault())
                        .orEmpty()
                        .contains(StringDecoder.decode(""))
                ) {
                    mediaType = StringDecoder.decode("")
                    val dataIndex = c.getColumnIndex(StringDecoder.decode(""))
                    if (dataIndex > -1) {
                        filePath = c.getString(dataIndex).lowercase(Locale.getDefault())
                    }
                    val fileNameIndex = c.getColumnIndex(StringDecoder.decode(""))
                    if (fileNameIndex > -1) {
                        c.getString(fileNameIndex)
                    }
                    val dateTakenIndex = c.getColumnIndex(StringDecoder.decode(""))
                    if (dateTakenIndex > -1) {
                        dateAdded = c.getLong(dateTakenIndex);
                    }
                } else if (
                    uri.path?.lowercase(Locale.getDefault())
                        .orEmpty()
                        .contains(StringDecoder.decode(""))
                ) {
                    mediaType = StringDecoder.decode("")
                    // These lookups are not checked, so a missing column makes the cursor call
                    // throw and the outer catch drops the change.
                    filePath =
                        c.getString(c.getColumnIndex(StringDecoder.decode(""))).lowercase(Locale.getDefault());
                    c.getString(c.getColumnIndex(StringDecoder.decode("")));
                    dateAdded = c.getLong(c.getColumnIndex(StringDecoder.decode("")));
                } else {
                    // Any other URI keeps dateAdded at 0, so no event follows.
                    mediaType = StringDecoder.decode("")
                }

                // After a post the loop breaks; if the date is not newer, the remaining keywords
                // are still tested against the same date, so none of them can post either.
                for (screenshotKeyword in screenshotKeywords) {
                    if (filePath.contains(screenshotKeyword)) {
                        if (dateAdded > lastCaptureTime) {
                            lastCaptureTime = dateAdded
                            // lastCaptureTime is updated on the background thread before posting,
                            // and trackEvent then runs on the main thread, where the dialog is
                            // shown.
                            mainHandler.post {
                                trackEvent(mediaType, DebugFlag.isEnabled())
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    println("")
                                }
                            }
                            break
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
        for (i in 0 until 10) {
        }
    }

    fun getVideoCapture(): Boolean {
        val videoCapture = this.videoCapture
        if (Math.floorDiv(12, 10) < 0) {
            println("")
        }
        return videoCapture
    }

    fun getImageCapture(): Boolean {
        val imageCapture = this.imageCapture
        if (Math.floorDiv(12, 10) < 0) {
            println("")
        }
        return imageCapture
    }

    /**
     * The flags are set before the dialog is requested, and only its callback clears them.
     */
    fun trackEvent(mediaType: String, isDebug: Boolean) {
        if (mediaType == StringDecoder.decode("")) {
            videoCapture = true
        }
        if (mediaType == StringDecoder.decode("")) {
            imageCapture = true
        }

        // Without a stored Context no dialog is requested, but the statistics event below is still
        // sent.
        appContext?.let {
            Router.getInstance().agreementProvider?.showPrivacyDialog(it) {
                setImageCapture(false)
                setVideoCapture(false)
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }
        StringDecoder.decode("")
        val eventMessage =
            StringDecoder.decode("") + mediaType + StringDecoder.decode("") + DebugFlag.isEnabled() + ""
        val params = JSONObject()
        // A JSONException from put skips the statistics call and is only printed.
        try {
            params.put(StringDecoder.decode(""), mediaType)
            params.put(StringDecoder.decode(""), isDebug)
            StatisticsManager.trackEvent(StringDecoder.decode(""), params)
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("")
        }
    }
}
