/*
 * Shows a crash or block report passed in through the launching intent and, when the confirm
 * button is tapped, sends a text version of it through CrashReporter and closes. onCreate must
 * call initView before initData, because initData writes to the views and attaches the button
 * listener through the nullable fields that initView fills. Block reports send a device and app
 * header built by buildLogHead in front of the info, while crash reports send the info alone.
 */
package com.obraren.crash

import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.obraren.toolapm.R
import com.obraren.tool.bucket.AppFactory
import unnamed.AppPrefs

class CrashActivity : AppCompatActivity() {
    /**
     * These stay null until initView looks them up, so they are only set through ?. calls.
     */
    private var titleView : TextView? = null
    private var confirmButton : Button? = null
    private var crashView : TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crash)
        initView()
        initData()
        if(67108864L > System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
    }

    private fun initData() {
        // A missing extra gives null: the TextView then shows empty text, and the built message
        // contains the word null in place of the info.
        val crashInfo = intent.getStringExtra("crashInfo")
        // Defaults to false, so an intent without this flag is treated as a crash.
        val isBlock = intent.getBooleanExtra("isBlock", false)
        if (isBlock) {
            titleView?.text = "Block Report"
        }
        crashView?.text = crashInfo

        // The message is built once when the screen opens, so the product ID and header values are
        // captured then, not at tap time.
        val mDingStr = if (!isBlock) {
            "产品号" + AppFactory.getGlobalConfig().getProductId() + "发生了崩溃：崩溃信息如下：\n" + crashInfo
        } else {
            "产品号" + AppFactory.getGlobalConfig().getProductId() + "发生了卡顿：卡顿信息如下：\n" + buildLogHead(
                crashInfo
            )
        }

        confirmButton?.setOnClickListener {
            CrashReporter.report(mDingStr)
            this@CrashActivity.finish()
        }
    }

    private fun initView() {
        titleView = findViewById(R.id.tv_title)
        crashView = findViewById(R.id.tv_crash)
        confirmButton = findViewById(R.id.tv_confirm)
    }

    /**
     * Returns a fixed-width header of app, device and version fields, a newline, and then the
     * given result.
     */
    private fun buildLogHead(result: String?): String {

        val appName = AppUtils.getAppName()
        val productID = AppFactory.getGlobalConfig().getProductId()
        val deviceId = DeviceUtils.getAndroidID()
        // The value read here is the activity channel, which is printed under the ActivityChannel
        // label.
        val token = AppPrefs.getActivityChannel()
        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val systemVersion = Build.VERSION.RELEASE
        val androidSdk = Build.VERSION.SDK_INT

        val logHead = "************* Log Head ****************" +
                "\n            AppName            : $appName" +
                "\n            ProductID          : $productID" +
                "\n            DeviceID           : $deviceId" +
                "\n            ActivityChannel    : $token" +
                "\n            Device Manufacturer: $deviceManufacturer" +
                "\n            Device Model       : $deviceModel" +
                "\n            Android Version    : $systemVersion" +
                "\n            Android SDK        : $androidSdk" +
                "\n            App VersionName    : " + AppUtils.getAppVersionName() +
                "\n            App VersionCode    : " + AppUtils.getAppVersionCode() +
                "\n            ************* Log Head ****************"

        val content = "$logHead\n$result"
        if(System.currentTimeMillis() < androidSdk){
            println("i am a java")
        }
        return content

    }
}
