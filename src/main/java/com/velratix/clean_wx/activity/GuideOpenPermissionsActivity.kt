/*
 * Shows a transparent, full-window, bottom-aligned guide that asks for the runtime permissions in
 * permissions and then, on Android Q and above, may show a settings guide before forwarding and
 * closing. onCreate fills source and isMini from the intent, and initView picks one path: request
 * permissions, show the guide, or call navigateNext at once. onRequestPermissionsResult goes on to
 * setupPermissionGuide only when every permission is granted, and forwards in every other case.
 * The guide buttons log events, open settings through PermissionGuideHelper, swap in the fallback
 * view, or record agreement in ZenleTraGlobal. For request 273, onActivityResult stores the
 * helper's verdict in PrefsStore, then either forwards or shows the fallback view.
 */
package com.velratix.clean_wx.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import zenletra.ActivityResultHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dfz.zenletra.PermissionGuideHelper
import com.velratix.clean_wx.R
import com.velratix.clean_wx.databinding.ActivityGuideOpenPermissionsLayoutBinding
import com.velratix.clean_wx.global.ZenleTraGlobal
import com.quavafen.stepaward.base.utils.EventTracker
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ImmersiveHelper
import com.obraren.tool.utils.PrefsStore
import kotlin.jvm.JvmField

@Route(path = "/clean_wx/GuideOpenPermissionsActivity")
class GuideOpenPermissionsActivity: AbstractActivity<ActivityGuideOpenPermissionsLayoutBinding>() {
    /**
     * All entries are checked together by hasAllPermissions and shouldShowRationale, and
     * requestPermission asks for them in one batch.
     */
    private val permissions = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),

    )

    /**
     * The empty default applies only until injection and the intent read in onCreate. navigateNext
     * compares this value before routing.
     */
    @Autowired(name = "source")
    @JvmField
   var source: String = ""

    /**
     * Defaults to true when the extra is absent, which selects the first of the two routes in
     * navigateNext.
     */
    @Autowired(name = "isMini")
    @JvmField
   var isMini: Boolean = true


    override fun initData() {
    }

    /**
     * Overridden so that each close, including the one at the end of navigateNext, also calls
     * setResult with 258012.
     */
    override fun finish() {
        super.finish()
        setResult(258012)
    }

    /**
     * 初始化view配置
     */
    override fun initView() {
        // Clears the background and decor padding and sets bottom gravity at full size, so the
        // layout draws over whatever is behind it. Assigning attributes back is what makes the
        // window apply the changed params.
        window.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = this
            }
        }

        // Set on every entry, before any branch is chosen.
        ZenleTraGlobal.isGuideOpened = true

        // 首先请求基础权限
        if (!hasAllPermissions()) {
            // The answer arrives in onRequestPermissionsResult under request code 5201314.
            requestPermission()
        } else {
            // 基础权限已给予
            if (!PrefsStore.getBoolean(StringDecoder.decode(""), false)) {
                // 检查是否已获得权限
                if (!PermissionGuideHelper.isPermissionGranted()) {
                    // 未获得权限，显示引导页
                    setupPermissionGuide()
                } else {
                    // 已获得权限，直接进入下一步
                    navigateNext()
                }
            } else {
                // When the stored flag is true, the guide is skipped whatever
                // PermissionGuideHelper reports.
                navigateNext()
            }
        }
    }

    private fun requestPermission() {
        // This request code must match the branch in onRequestPermissionsResult, or the result
        // falls to the else branch and only forwards.
        ActivityCompat.requestPermissions(
            this, permissions, 5201314
        )
    }

    /**
     * Requires every entry to be granted; for an empty array, all returns true.
     */
    private fun hasAllPermissions(): Boolean {
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * True as soon as any single permission still qualifies for a rationale.
     */
    private fun shouldShowRationale(): Boolean {
        return permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }
    }

    /**
     * 处理权限请求结果
     */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 5201314 can lead to the guide; any other code forwards and closes.
        when (requestCode) {
            5201314 -> {
                // The rationale branch and the permanent-denial branch both call navigateNext, so
                // only a full grant shows the guide.
                if (hasAllPermissions()) {
                    // 基础权限已获得，继续引导用户获得权限
                    setupPermissionGuide()
                } else if (shouldShowRationale()) {
                    // 基础权限被拒绝
                    navigateNext()
                } else {
                    // 基础权限被永久拒绝
                    navigateNext()
                }
            }
            else -> navigateNext()
        }
    }

    /**
     * The listeners are attached only on the path that makes guideView and mainGuideView visible,
     * because the early returns skip them. Below Q, the method forwards immediately.
     */
    private fun setupPermissionGuide() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val skipGuide = PrefsStore.getBoolean(StringDecoder.decode(""), false)
            if (!skipGuide) {
                if (!PermissionGuideHelper.isPermissionGranted()) {
                    binding.guideView.visibility = View.VISIBLE
                    binding.mainGuideView.visibility = View.VISIBLE

                } else {
                    // Returns navigateNext's Unit, which leaves the method before any listener is
                    // set.
                    return navigateNext()
                }
            } else {
                return navigateNext()
            }

            binding.permissionSettingsButton.setOnClickListener {

                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

                PermissionGuideHelper.openSettings(this)

            }

            // INVISIBLE keeps mainGuideView's layout space while fallbackView takes its place.
            binding.showFallbackButton.setOnClickListener {

                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                binding.mainGuideView.visibility = View.INVISIBLE
                binding.fallbackView.visibility = View.VISIBLE
            }

            binding.appSettingsButton.setOnClickListener {

                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )


                PermissionGuideHelper.openSettings(this)


            }

            binding.agreeButton.setOnClickListener {

                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )

                // WxCleanActivity.finish resets this flag to false.
                ZenleTraGlobal.isGuideAgreed = true

                navigateNext()

            }
        } else {
            // Android Q以下版本直接进入下一步
            navigateNext()
        }

    }

    /**
     * Routing happens only when source differs from the decoded value; isMini chooses between two
     * URIs, and both pass source under the same key. finish runs in every case, so this screen
     * always closes.
     */
    private fun navigateNext() {
        if (source != StringDecoder.decode("")) {
            if (isMini) {
                ARouter.getInstance()
                    .build(Uri.parse(StringDecoder.decode("")))
                    .withString(StringDecoder.decode(""), source)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build(Uri.parse(StringDecoder.decode("")))
                    .withString(StringDecoder.decode(""), source)
                    .navigation()
            }
        }
        finish()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityGuideOpenPermissionsLayoutBinding {
        return ActivityGuideOpenPermissionsLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Injection fills source and isMini from the intent, and the next lines read the same
        // extras again.
        ARouter.getInstance().inject(this)
        ImmersiveHelper.setImmersive(this,false)

        // If the extra is missing, toString() turns the null into the text "null", so source is
        // never null.
        source = intent.getStringExtra(StringDecoder.decode("")).toString()
        isMini = intent.getBooleanExtra(StringDecoder.decode(""),true)

        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // ActivityResultHelper reads the verdict from data, and it is saved so that later launches
        // can consult the stored flag.
        if (requestCode == 273) {
            // 获取Helper处理后的结果
            val granted = ActivityResultHelper.isGranted(this, data)
            // 保存权限状态
            PrefsStore.putBoolean(StringDecoder.decode(""), granted)

            if (granted) {
                // 权限授予成功，进入下一步
                navigateNext()
            } else {
                // 权限未授予，显示备用引导
                binding.mainGuideView.visibility = View.INVISIBLE
                // The same view swap as showFallbackButton, followed by its own tracking event.
                binding.fallbackView.visibility = View.VISIBLE

                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
        // The superclass handler runs after this handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
