package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

/** A content observer that runs on the given handler and tells each added listener of a change. */
class HandlerObserver(handler: Handler) : ContentObserver(handler) {

    interface Listener {
        fun onChange(selfChange: Boolean, uri: Uri?)
    }

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        listeners.forEach { it.onChange(selfChange, uri) }
    }
}
