/*
 * A no-argument function that, each time it is invoked, wraps the async object's context in a new
 * SoftReference.
 */
package com.zp.z_file.async

import android.content.Context
import java.lang.ref.SoftReference

private class ZDocumentDateFileAsyncSoftReference(private val zFileAsync: ZDocumentDateFileAsync) :
    Function0<SoftReference<Context>> {
    override fun invoke(): SoftReference<Context> {
        return SoftReference(zFileAsync.context)
    }

}
