/*
 * A deprecated internal holder with a Handler subclass and private slots for a handler, context
 * and soft reference.
 */
package com.zp.z_file.async

import android.content.Context
import android.os.Handler

import java.lang.ref.SoftReference

/**
 * Description:不再维护
 */
@Deprecated("Deprecated")
internal class DeprecatedAsyncHolder {
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it.
     */
    class UiHandler: Handler()

    private var handler: UiHandler? = null
    private val context: Context? = null

    private var softReference: SoftReference<Any>? = null
}
