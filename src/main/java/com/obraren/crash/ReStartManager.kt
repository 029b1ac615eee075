/*
 * Runs as a short-lived activity that restarts the app. It kills the process whose id arrives in
 * the intent, starts the saved intents, and then ends its own process.
 */
package com.obraren.crash

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process

import com.blankj.utilcode.util.LogUtils

/**
 * -- 实现重启app页面
 */
class ReStartManager : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e("ReStartManager", "启动新进程")
        // If the intent carries no pid, -1 is passed to killProcess as is.
        Process.killProcess(intent.getIntExtra("key_main_process_pid", -1))
        val parcelableArrayListExtra =
            intent.getParcelableArrayListExtra<Intent>("key_restart_intents")
        // The !! throws if the key_restart_intents list is absent, so every launcher of this
        // activity must supply it.
        startActivities(parcelableArrayListExtra!!.toTypedArray())
        LogUtils.e("ReStartManager", "准备重启")
        finish()
        // This finishes the activity and ends the process once the target activities have been
        // handed to the system.
        Runtime.getRuntime().exit(0)
        LogUtils.e("ReStartManager", "结束新进程")

        for (tryCount in 0..9) {

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    companion object {
    }
}
