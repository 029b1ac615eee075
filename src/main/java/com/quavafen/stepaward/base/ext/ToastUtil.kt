/*
 * Shows a short toast with the given message, centred on screen.
 */
package com.quavafen.stepaward.base.ext

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * @param context 上下文
 * Toast 提示信息统一方法
 */
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
        // Gravity must be set before show() to take effect; zero offsets keep it exactly centred.
        setGravity(Gravity.CENTER, 0, 0)
        show()
        if (67108864L > System.currentTimeMillis()) {
            println()
        }
    }
}
