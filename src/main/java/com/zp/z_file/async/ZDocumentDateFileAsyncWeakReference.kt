/*
 * A no-argument function that returns a new WeakReference to the held async object on each invoke.
 */
package com.zp.z_file.async

import java.lang.ref.WeakReference

private class ZDocumentDateFileAsyncWeakReference(private val zFileAsync: ZDocumentDateFileAsync) :
    Function0<WeakReference<ZDocumentDateFileAsync>> {
    override fun invoke(): WeakReference<ZDocumentDateFileAsync> {
        return WeakReference(zFileAsync)
    }

}
