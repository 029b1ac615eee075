/*
 * Lists scan categories and, when one is tapped, checks camera and storage permissions before
 * opening the camera screen with that item's scan type. The tapped item is kept in selectedItem so
 * that the permission result callback can still start the camera for it after the system dialog
 * returns. Denials are counted in shared preferences. Once the count reaches a limit that depends
 * on the platform, confirming the permission dialog opens the app settings page instead of asking
 * again. Analytics events are sent on display, taps and back navigation, with extra tab events
 * only after showScanTab has been called.
 */
package com.image.scanner.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.image.scanner.R
import com.image.scanner.ScanCameraActivity
import com.image.scanner.adapter.ScanAdapter
import com.image.scanner.bean.ScanItem
import com.image.scanner.databinding.FragmentScanLayoutBinding
import com.image.scanner.dialog.ScanPermissionDialog
import com.quavafen.stepaward.base.utils.EventTracker
import com.obraren.tool.base.fragment.AbstractFragment

@Route(path = "/scanner/ScanFragment")
class ScanFragment : AbstractFragment<FragmentScanLayoutBinding>(), View.OnClickListener, ScanPermissionDialog.OnPermissionListener {

    /**
     * The scan type strings are handed to ScanCameraActivity as the item's scanType; countKey and
     * distanceKey are not read in this class.
     */
    companion object {
        const val textScanType = "text"
        const val carScanType = "car"
        const val fruitsScanType = "fruits"
        const val plantScanType = "plant"
        const val animalScanType = "animal"
        private const val codeScanType = "code"

        const val countKey = "count"
        const val distanceKey = "distance"

        /**
         * Preference key for the number of counted permission denials, read in onOpenPermission
         * and written in onRequestPermissionsResult.
         */
        const val scanPermissionTryCountKey = "scanPermissionTryCount"
        const val isScanFirstConfirmKey = "isScanFirstConfirm"
    }

    private var adapter: ScanAdapter? = null
    private var selectedItem: ScanItem? = null
    private var scanTabVisible = false

    // HarmonyOS is detected by probing for one of its system classes
    private fun isHarmonyOs(): Boolean {
        return try {
            Class.forName("ohos.utils.system.SystemCapability")
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns true as soon as any scan permission would show a rationale; while the fragment has
     * no activity, no check runs and the result is false.
     */
    private fun shouldShowPermissionRationale(): Boolean {
        ScanPermissions.permissions.forEach { permission ->
            activity?.let {
                if (ActivityCompat.shouldShowRequestPermissionRationale(it, permission)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns false on the first scan permission that is not granted.
     */
    private fun hasAllPermissions(): Boolean {
        ScanPermissions.permissions.forEach {
            context?.let{ ctx ->
                val hasPermission = ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED
                if (!hasPermission) {
                    return false
                }
            }
        }
        return true
    }

    private fun checkPermissionAndScan() {
        context?.let{ ctx ->
            if (!hasAllPermissions() || shouldShowPermissionRationale()) {
                ScanPermissionDialog(ctx, this).show()
            } else{
                selectedItem?.let { ScanCameraActivity.start(ctx, it.scanType) }
            }
        }
    }

    private fun onScanItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the adapter field, not from the listener's adapter parameter.
        val item = this.adapter?.getItem(position) ?: return
        // Removing the suffix gives the tab name used in events; for example, a title of "文字识别"
        // becomes "文字".
        val tabName = item.title.replace("识别","")

        // The code-scan item only shows a toast and never reaches the permission flow or
        // selectedItem.
        if (tabName == "二维码/条形码") {
            EventTracker.trackEvent("app_activity", "activity_name", "扫描tab", "activity_state", "扫描tab_二维码开发中")
            ToastUtils.showShort("二维码/条形码识别开发中")
            return
        }

        // This must be set before checkPermissionAndScan, because both that call and
        // onRequestPermissionsResult launch the camera from selectedItem.
        selectedItem = item

        checkPermissionAndScan()

        // Tab events are sent only after showScanTab has set scanTabVisible.
        if (scanTabVisible) {
            EventTracker.trackEvent("app_activity", "activity_name", "扫描tab", "activity_state", "扫描tab_$tabName")
        }
        EventTracker.trackEvent("app_activity", "activity_name", "扫描识物", "activity_state", "扫描功能页_点击$tabName")
    }

    override fun initData() {
        val dataList = ArrayList<ScanItem>().apply {
            add(ScanItem(textScanType, "文字识别", "拍照即可提取文字", R.mipmap.ic_scan_text))
            add(ScanItem(fruitsScanType, "果蔬识别", "市场果蔬全认得", R.mipmap.ic_scan_fruits))
            add(ScanItem(plantScanType, "植物识别", "花草树木，拍照即识", R.mipmap.ic_scan_plant))
            add(ScanItem(animalScanType, "动物识别", "认识更多有趣动物", R.mipmap.ic_scan_animal))
            add(ScanItem(carScanType, "车型识别", "所有车型，一扫便知", R.mipmap.ic_scan_car))
            add(ScanItem(codeScanType, "二维码/条形码识别", "功能开发中…", R.mipmap.ic_scan_code))
        }

        adapter = ScanAdapter(dataList).apply {
            setOnItemClickListener { adapter, view, position ->
                onScanItemClick(adapter, view, position)
            }
        }
        binding.rvScanItems.adapter = adapter
    }


    override fun onOpenPermission() {
        // For example, off HarmonyOS the limit is 2, so after two counted denials tryCount is 2 >=
        // 2 and the settings page opens.
        val tryCount = SPUtils.getInstance().getInt(scanPermissionTryCountKey, 0)
        val maxTryCount = getMaxPermissionTryCount()
        if (tryCount >= maxTryCount) {
            PermissionUtils.launchAppDetailsSettings()
        } else {
            // Request code 10 is the one that onRequestPermissionsResult matches.
            requestPermissions(ScanPermissions.permissions, 10)
        }
    }

    // Number of permission requests allowed before sending the user to the app settings page
    private fun getMaxPermissionTryCount(): Int {
        return if (isHarmonyOs()) 1 else 2
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentScanLayoutBinding {
        // Inflates from the fragment's context, not from the supplied inflater, and does not
        // attach to group.
        return FragmentScanLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        EventTracker.trackEvent("app_activity", "activity_name", "扫描识物", "activity_state", "扫描功能页_展示")
        setupLayout()
    }


    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) {
            activity?.finish()
            EventTracker.trackEvent("app_activity", "activity_name", "扫描识物", "activity_state", "扫描功能页_点击返回")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On a grant, the camera starts for the item remembered when it was tapped.
        if (requestCode == 10) {
            if (hasAllPermissions()) {
                context?.let { ctx ->
                    selectedItem?.let { ScanCameraActivity.start(ctx, it.scanType) }
                }
            } else {
                if (shouldShowPermissionRationale()) {
                    // Writing 3 exceeds both possible limits (1 or 2), so the next confirm goes
                    // straight to the settings page.
                    SPUtils.getInstance().put(scanPermissionTryCountKey, 3)
                } else {
                    // Without a rationale, each denial raises the stored count by one.
                    val permissionTryCount = SPUtils.getInstance().getInt(scanPermissionTryCountKey, 0)
                    SPUtils.getInstance().put(scanPermissionTryCountKey, permissionTryCount + 1)
                }
            }
        }
    }

    private fun setupLayout() {
    }

    /**
     * Makes the back button visible and turns on the tab-specific tracking events in
     * onScanItemClick.
     */
    fun showScanTab() {
        scanTabVisible = true
        binding.ivBack.visibility = View.VISIBLE
        EventTracker.trackEvent("app_activity", "activity_name", "扫描tab", "activity_state", "扫描tab_展示")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * This cache is emptied when the view is destroyed, so entries from an old view do not carry
     * over.
     */
    val views = mutableMapOf<Int, View>()
    fun clearViews() {
        views.clear()
    }
}
