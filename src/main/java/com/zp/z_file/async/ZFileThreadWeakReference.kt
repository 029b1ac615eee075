/*
 * A no-argument function that returns a new WeakReference to the held ZFileThread on each invoke.
 */
package com.zp.z_file.async

import java.lang.ref.WeakReference

private class ZFileThreadWeakReference(private val thread: ZFileThread) : Function0<WeakReference<ZFileThread>> {
    override fun invoke(): WeakReference<ZFileThread> {
        return WeakReference(thread)
    }

}
