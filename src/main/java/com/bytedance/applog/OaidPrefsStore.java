/*
 * Wraps one private SharedPreferences file, opened at construction and exposed as a final field.
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.WorkerThread;

/**
 * Dedicated SharedPrefs wrapper for the OAID.
 */
public final class OaidPrefsStore {
    public final SharedPreferences prefs;

    /**
     * Marked for worker threads since opening preferences may load the file from disk.
     */
    @WorkerThread
    public OaidPrefsStore(Context context) {
        //noinspection ConstantConditions,resource
        prefs = context.getSharedPreferences("device_register_oaid_refine", Context.MODE_PRIVATE);
    }

}
