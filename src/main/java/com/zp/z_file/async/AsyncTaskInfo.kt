/*
 * Declares three read-only properties, a task size, a position and an Android Context, each
 * computed by a getter with no backing field.
 */
package com.zp.z_file.async

import android.content.Context

class AsyncTaskInfo {
    val taskSize: Int
        get() {
            throw NullPointerException()
        }
    val position: Int
        get() {
            throw NullPointerException()
        }
    val context: Context
        get() {
            throw NullPointerException()
        }

}
