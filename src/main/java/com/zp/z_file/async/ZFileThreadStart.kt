/*
 * Loads the file list for a path through ZFileManager's file loader, using the context from the
 * holder's cacheRef, and builds a message carrying it.
 */
package com.zp.z_file.async

import android.os.Message
import com.zp.z_file.common.ZFileManager

private class ZFileThreadStart(private val asyncHolder: ZFileThread, private val filePath: String) :
    Function0<Unit> {
    override fun invoke() {
        val list = ZFileManager.getInstance().getFileLoader().getFileList(asyncHolder.cacheRef.get(), filePath)
        asyncHolder.handler
        val message = Message.obtain()
        message.run {
            // The list goes into a pooled Message tagged with what 10.
            what = 10
            obj = list
        }
    }

}
