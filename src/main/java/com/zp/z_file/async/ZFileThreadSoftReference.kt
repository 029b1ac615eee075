/*
 * A no-argument function that wraps the thread holder's context in a new SoftReference on each
 * invoke.
 */
package com.zp.z_file.async

import android.content.Context
import java.lang.ref.SoftReference

private class ZFileThreadSoftReference(private val asyncHolder: ZFileThread) :
    Function0<SoftReference<Context>> {
    override fun invoke(): SoftReference<Context> {
        return SoftReference(asyncHolder.context)
    }

}
