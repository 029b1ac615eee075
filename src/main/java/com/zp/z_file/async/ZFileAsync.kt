/*
 * Runs a file search or filter on a new background thread and passes the result back through a
 * Handler on the Looper of the thread that first called start, where block and the onTaskFinished
 * hook run. Subclasses supply the work by overriding searchFiles or filterFiles; both return null
 * here, so an unoverridden start delivers null to block. The handler and pendingCount are shared
 * across starts: each start raises the count, each delivered result lowers it, and the handler is
 * cleared only when the count reaches zero. The context is read through getContext.
 */
package com.zp.z_file.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zp.z_file.content.ZFileBean
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import kotlin.concurrent.thread

open class ZFileAsync(
    private var context: Context,
    private var block: (List<ZFileBean>?) -> Unit
) {
    private var handler: ZFileAsyncHandler? = null
    /**
     * Number of starts whose result message has not yet been handled.
     */
    private var pendingCount = 0

    /**
     * Binds to the calling thread's Looper; myLooper is null on a thread without one, so the !!
     * throws there. Later starts from other threads still deliver on this first Looper.
     */
    private class ZFileAsyncHandler(zFileAsync: ZFileAsync) : Handler(Looper.myLooper()!!) {
        /**
         * If the owner has been collected by the time a message arrives, the result is dropped and
         * block is not called.
         */
        private val weakReference by lazy { WeakReference(zFileAsync) }

        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            val result = msg.obj as? MutableList<ZFileBean>
            weakReference.get()?.run {
                onTaskFinished(result)
            }
        }
    }

    /**
     * 通过软引用获取 context
     */
    private val softReference by lazy { SoftReference(context) }

    /**
     * Returns null once the soft reference has been cleared.
     */
    protected fun getContext(): Context? = softReference.get()


    /*------------------- open method -------------------*/
    open fun searchFiles(path: String?): List<ZFileBean>? = null
    protected open fun onStart() {}
    protected open fun filterFiles(filterArray: Array<String>): List<ZFileBean>? = null
    protected open fun onTaskFinished() {}


    /*------------------- public method -------------------*/
    fun start(filterArray: Array<String>) {
        ensureHandler()
        // filterFiles runs on a newly started thread, not on the caller's thread.
        thread {
            sendWhat(getDoneWhat(), filterFiles(filterArray))
        }
    }


    fun start(filePath: String?) {
        ensureHandler()
        thread {
            sendWhat(getListWhat(), searchFiles(filePath))
        }
    }


    /*------------------- private method -------------------*/
    private fun ensureHandler() {
        // The same handler is reused until every pending result arrives; onStart still runs on every start.
        if (null == handler) {
            handler = ZFileAsyncHandler(this)
        }
        pendingCount++
        onStart()
    }


    /**
     * 21 marks path results and 20 marks filter results; handleMessage treats them alike.
     */
    private fun getListWhat() = 21
    private fun getDoneWhat() = 20


    private fun sendWhat(what: Int, list: List<ZFileBean>?) {
        handler?.run {
            // Message.obtain takes a message from the pool, and obj carries the list to
            // handleMessage.
            Message.obtain().also {
                it.what = what
                it.obj = list
            }.let {
                sendMessage(it)
            }
        }
    }

    private fun onTaskFinished(list: List<ZFileBean>?) {
        // Dropping the handler once no result is pending makes the next start build a fresh one;
        // block still runs if it was already null.
        pendingCount--
        handler?.takeIf { pendingCount <= 0 }?.run {
            removeMessages(getListWhat())
            removeMessages(getDoneWhat())
            removeCallbacksAndMessages(null)
            handler = null
        }
        // 执行完成之后回调进行下一步操作
        block.invoke(list)
        // The subclass hook runs after block, possibly once the handler is already cleared.
        onTaskFinished()
    }

}
