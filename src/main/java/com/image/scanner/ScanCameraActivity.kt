/*
 * Runs a scan screen that captures or picks an image for recognition or, for the measure type,
 * turns phone tilt into distance and height readings. initData wires the type list and the view
 * model's LiveData streams, then requests permissions; the camera view is set up only after both
 * permissions are granted. A photo goes from the camera listener into the view model for
 * compression, and a gallery pick is decoded directly. Either bitmap is shown in the crop view,
 * and a confirmed crop is saved through the view model, whose path result opens the result screen.
 * In measure mode, orientation events drive throttled readouts and a two-step confirm (distance,
 * then top).
 */
package com.image.scanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.image_crop.view.ImageCropView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.adapter.ScanTypeAdapter
import com.image.scanner.common.StepsEnum
import com.image.scanner.databinding.ActivityScanCameraBinding
import com.image.scanner.dialog.EditCameraHeightDialog
import com.image.scanner.dialog.MeasureDistanceHelpDialog
import com.image.scanner.dialog.ScanPermissionDialog
import com.image.scanner.fragment.ScanFragment
import com.image.scanner.view.ScanAdTipView
import com.image.scanner.vm.ScanCameraVM
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.base.utils.EventTracker
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ImmersiveHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.Executors
import kotlin.math.abs
import unnamed.AppPrefs
import unnamed.CropLoader
import unnamed.CropResult

/**
 * 扫描识物页
 */
@Route(path = "/scanner/ScanCameraActivity")
class ScanCameraActivity : AbstractActivity<ActivityScanCameraBinding>(), View.OnClickListener, SensorEventListener,
    ScanPermissionDialog.OnPermissionListener {
    /**
     * 扫描类型
     */
    @JvmField
    @Autowired(name = "scanType")
    var scanType = ""

    /**
     * Both must be granted for hasPermissions to pass, and they are requested together in one
     * batch.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val viewModel: ScanCameraVM by lazy {
        ViewModelProvider(this)[ScanCameraVM::class.java]
    }
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * selectScanType's index values are positions in this seven-label list. initData swaps in a
     * five-label list when the scene flag is set, which shifts fruit, plant and animal to
     * positions 2, 3 and 4.
     */
    private var typeAdapter = ScanTypeAdapter(listOf("文字", "车型", "计数", "测量", "果蔬", "植物", "动物"))

    /**
     * Built on first use; the activity passes itself as listener, so the dialog's open action
     * calls back into onOpenPermission.
     */
    private val permissionDialog by lazy {
        ScanPermissionDialog(this, this)
    }

    private val tempFileName = "tempName.jpg"
    /**
     * Heights are in centimetres: formatDistance and formatHeight divide by 100 and append 米.
     * eyeHeight is kept 5 below userHeight.
     */
    private var userHeight: Int = 170
    private var eyeHeight: Int = 170
    /**
     * Stays -1 until the first measure confirm; computeHeight reads it, so the height step relies
     * on the distance being fixed first.
     */
    private var measuredDistance: Float = -1f
    private var measuredHeight: Float = -1f
    private var pitchAngle: Float = 0f
    /**
     * Measure flow: DISTANCE_AFTER shows distance, GET_HEIGHT shows height, and HEIGHT_AFTER stops
     * both readouts.
     */
    private var step = StepsEnum.DISTANCE_AFTER
    private var lastSensorUpdateTime: Long = 0
    private var flashOn = false
    private var sensorManager: SensorManager? = null


    private var adTipView: ScanAdTipView? = null
    /**
     * Set when the app settings page is opened, so that onResume requests permissions again on
     * return.
     */
    private var pendingSettingsReturn = false
    private var lastClickTime = 0L

    /**
     * The extra set here is read back in initData and overrides the autowired field.
     */
    companion object Launcher {
        fun start(context: Context, scanType: String) {
            val intent = Intent(context, ScanCameraActivity::class.java).apply {
                putExtra("scanType", scanType)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Two fixed decimals with at least one integer digit, e.g. 0.5 gives "0.50" and 12.345 gives
     * "12.35".
     */
    private val decimalFormat = DecimalFormat("##0.00")

    /**
     * For |pitch| up to 90, height = eyeHeight - distance / tan(angle); e.g. eyeHeight 165,
     * distance 200, angle 60 gives 165 - 115.5 = 49.5. For 90..180, height = eyeHeight + distance
     * * tan(angle - 90); angle 120 gives 165 + 115.5 = 280.5.
     */
    private fun computeHeight(pitch: Float): Float {
        val angle = abs(pitch)
        return when {
            angle < 0 || angle > 90 -> {
                when {
                    angle in 90.0..180.0 -> {
                        (eyeHeight + measuredDistance * Math.tan(Math.toRadians(angle - 90.0))).toFloat()
                    }

                    angle == 90f -> eyeHeight.toFloat()
                    else -> 0f
                }
            }

            else -> {
                (eyeHeight - measuredDistance / Math.tan(Math.toRadians(angle.toDouble()))).toFloat()
            }
        }
    }

    /**
     * Since 1/tan(90 - x) equals tan(x), this is height * tan(|pitch|); e.g. height 165 at pitch
     * -60 gives about 285.8 cm, shown as "2.86".
     */
    private fun computeDistance(pitch: Float, height: Float): Float {
        return (height / Math.tan(Math.toRadians(90 - abs(pitch).toDouble()))).toFloat()
    }

    /**
     * Uses the absolute pitch, so a tilt past 90 either way shows "MAX" instead of a number.
     */
    private fun formatDistance(pitch: Float): String {
        return if (abs(pitch) > 90) {
            "MAX"
        } else {
            decimalFormat.format(computeDistance(pitch, eyeHeight.toFloat()) / 100f)
        }
    }

    /**
     * Goes by the sign of pitch rather than its size: any positive pitch shows "MAX", and zero or
     * negative values are computed and shown in metres.
     */
    private fun formatHeight(pitch: Float): String {
        return if (pitch > 0) {
            "MAX"
        } else {
            decimalFormat.format(computeHeight(pitch) / 100f)
        }
    }

    /**
     * Writes at most once per 300 ms and drops readings in between, so the text can trail the
     * current pitch. In HEIGHT_AFTER nothing is written, but the timestamp still advances.
     */
    private fun updateDisplayValue(value: String) {
        if (System.currentTimeMillis() - lastSensorUpdateTime > 300) {
            when (step) {
                StepsEnum.DISTANCE_AFTER -> {
                    binding.measuredDistanceText.setText("${value}米")
                }
                StepsEnum.GET_HEIGHT -> {
                    binding.measuredHeightText.setText("${value}米")
                }
                else -> {}
            }
            lastSensorUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * Recomputes from the latest pitch instead of parsing the throttled text. goToResult, however,
     * passes the displayed text, not these floats.
     */
    private fun updateMeasurement() {
        if (step == StepsEnum.DISTANCE_AFTER) {
            measuredDistance = computeDistance(pitchAngle, eyeHeight.toFloat())
        }
        if (step == StepsEnum.GET_HEIGHT) {
            measuredHeight = computeHeight(pitchAngle)
        }
    }

    private fun clearSensorState() {
    }

    /**
     * Switching step makes onSensorChanged start feeding the height text instead of the distance
     * text.
     */
    private fun showTopTargetStep() {
        step = StepsEnum.GET_HEIGHT
        binding.stepText.setText("目标顶部")
        binding.stepText.setTextColor(Color.parseColor("#E5FF22"))
        EventTracker.track(
            "app_activity",
            "activity_name", "新客自动流程",
            "activity_state", "测量扫描_点击瞄准顶部"
        )
    }

    /**
     * Ignored while the activity is closing and for taps within 500 ms of the last one. An open
     * dialog is dismissed first, so show always starts it fresh.
     */
    private fun showPermissionDialog() {
        if (isDestroyed || isFinishing) {
            return
        }
        val currentTime = System.currentTimeMillis()
        if (lastClickTime > 0 && currentTime - lastClickTime < 500) {
            return
        }
        lastClickTime = currentTime
        if (permissionDialog.isShowing) {
            permissionDialog.dismiss()
        }
        permissionDialog.show()
    }

    /**
     * Setting HEIGHT_AFTER first stops the sensor readouts before the result screen opens with the
     * two displayed strings.
     */
    private fun goToResult() {
        step = StepsEnum.HEIGHT_AFTER
        val typeLabel = viewModel.getTypeLabel(viewModel.scanType)
        ScanResultActivity.startWithMeasure(
            this,
            binding.measuredDistanceText.text.toString(),
            binding.measuredHeightText.text.toString(),
            viewModel.scanType,
            typeLabel
        )
        finish()
    }

    /**
     * Compared against the persisted retry counter in onOpenPermission; once it is reached, the
     * settings page opens instead of another request.
     */
    private fun getMaxPermissionAttempts(): Int = if (isHarmonyDevice()) 1 else 2

    // 检测是否为鸿蒙系统
    private fun isHarmonyDevice(): Boolean {
        var harmony = false
        // Only the class's presence matters; any exception while loading it, e.g.
        // ClassNotFoundException, leaves the result false.
        try {
            Class.forName("ohos.utils.system.SystemCapability")
            harmony = true
        } catch (e: Exception) {
        }
        return harmony
    }

    override fun initData() {
        // With the scene flag set, the count and measure labels are left out, and selectScanType
        // returns early for them.
        if (AppPrefs.getSceneEnabled()) {
            typeAdapter = ScanTypeAdapter(listOf("文字", "车型", "果蔬", "植物", "动物"))
        }
        // A missing extra falls back to the text type.
        scanType = intent.getStringExtra("scanType") ?: ScanFragment.textScanType
        viewModel.scanType = scanType
        typeAdapter.setOnItemClickListener { _, _, position ->
            val typeName = typeAdapter.data[position]
            selectScanType(typeName, true)
            EventTracker.track(
                "app_activity",
                "activity_name", "扫描识物",
                "activity_state", "扫描页底部_点击${typeName.replace("识别", "")}"
            )
        }
        binding.typeList.adapter = typeAdapter

        // The camera crop starts inset 85dp left and right, 150dp from the top and 270dp from the
        // bottom; e.g. 1080x1920 at 3x density gives Rect(255, 450, 825, 1110). The tracking event
        // fires even for a null or empty bitmap.
        viewModel.bitmapLiveData.observe(this) {
            if (it != null && it.width > 0 && it.height > 0) {
                binding.cropLayout.visibility = View.VISIBLE
                binding.cameraLayout.visibility = View.GONE
                val l = SizeUtils.dp2px(85f)
                val t = SizeUtils.dp2px(150f)
                val r = SizeUtils.dp2px(270f)
                val rect = Rect(l, t, it.width - l, it.height - r)
                CropLoader.load(this, it, rect, null, binding.cropView)
            }
            EventTracker.track(
                "app_activity",
                "activity_name", "扫描识物",
                "activity_state", "扫描确认页_展示"
            )
        }
        viewModel.uriLiveData.observe(this) {
            viewModel.compressUri(it)
        }
        // Each result re-enables the confirm button. A non-empty path opens the result screen and
        // closes this one; a null or empty path only shows a toast and leaves the crop view up.
        viewModel.pathLiveData.observe(this) {
            binding.cropConfirmBtn.isEnabled = true
            if (!TextUtils.isEmpty(it)) {
                val typeLabel = viewModel.getTypeLabel(viewModel.scanType)
                ScanResultActivity.startWithFile(this@ScanCameraActivity, it!!, viewModel.scanType, typeLabel)
                finish()
            } else {
                ToastUtils.showShort("文件扫描失败，请重试")
            }
        }
        // false is passed as unlockScene, so clearSensorState is not called for this first
        // selection.
        selectScanType(viewModel.getTypeLabel(viewModel.scanType), false)
        requestPermissions()
        // onResume checks this flag before registering the orientation listener for the measure
        // type.
        viewModel.isEnabled = true
    }


    override fun initView() {
        binding.closeBtn.setOnClickListener(this)
        binding.helpBtn.setOnClickListener(this)
        binding.heightLabel.setOnClickListener(this)
        binding.measureConfirmBtn.setOnClickListener(this)
        binding.takePictureBtn.setOnClickListener(this)
        binding.galleryBtn.setOnClickListener(this)
        binding.flashBtn.setOnClickListener(this)
        binding.cropCancelBtn.setOnClickListener(this)
        binding.cropRotateBtn.setOnClickListener(this)
        binding.cropConfirmBtn.setOnClickListener(this)
        EventTracker.track(
            "app_activity",
            "activity_name", "扫描识物",
            "activity_state", "扫描页_展示"
        )
        EventTracker.track(
            "app_activity",
            "activity_name", "新客自动流程",
            "activity_state", "扫描页展示"
        )
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityScanCameraBinding {
        // Inflates with an inflater built from this activity rather than the passed-in one.
        return ActivityScanCameraBinding.inflate(LayoutInflater.from(this))
    }

    override fun onOpenPermission() {
        // The counter persists across launches. E.g. off the ohos platform, a count of 2 opens
        // settings and a count of 1 asks again.
        if (SPUtils.getInstance().getInt(ScanFragment.scanPermissionTryCountKey, 0) >= getMaxPermissionAttempts()) {
            PermissionUtils.launchAppDetailsSettings()
            pendingSettingsReturn = true
        } else {
            requestPermissions()
        }
    }

    /**
     * Returns false at the first permission not granted, so true means every entry in the array is
     * granted.
     */
    private fun hasPermissions(): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * The outcome is decided in onComplete by re-checking the real grant state, not from
     * per-permission events. Each failed round adds one to the persisted counter before showing
     * the dialog.
     */
    private fun requestPermissions() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEach(*permissions)
            .subscribe(object : Observer<Permission> {
                override fun onComplete() {
                    if (hasPermissions()) {
                        setupCamera()
                        EventTracker.track(
                            "app_activity",
                            "activity_name", "摄像头权限获取",
                            "activity_state", "成功授权"
                        )
                    } else {
                        val tryCount = SPUtils.getInstance().getInt(ScanFragment.scanPermissionTryCountKey, 0)
                        SPUtils.getInstance().put(ScanFragment.scanPermissionTryCountKey, tryCount + 1)
                        showPermissionDialog()
                    }
                }
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(permission: Permission) {}
                override fun onError(e: Throwable) {}
            })
    }

    private fun setupCamera() {
        // Binding to this lifecycle lets the camera view open and close with the activity.
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // A fixed name in cacheDir, so each capture overwrites the previous temp file.
                result.toFile(File(cacheDir, tempFileName), FileResultListener())
            }
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
            }
        })
    }

    private inner class FileResultListener : FileCallback {
        override fun onFileReady(file: File?) {
            // A null file is ignored, and the shutter button then stays disabled until crop cancel
            // or onResume.
            file?.let {
                viewModel.compressFileAsync(it)
            }
        }
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        // Request code 11 is the one onActivityResult matches.
        startActivityForResult(intent, 11)
    }

    private fun takePicture() {
        val baseFolder = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val fileName = String.format("IMG_%s%s", System.currentTimeMillis(), ".jpg")
        val diskFile = File(baseFolder, fileName)
        val camera: com.otaliastudios.cameraview.CameraView = binding.cameraView
        // Returns without capturing in video mode or while a capture is running.
        if (camera.mode === Mode.VIDEO) return
        if (camera.isTakingPicture) return

        camera.takePicture()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing URI returns quietly; galleryBtn is re-enabled by onResume on
        // the way back. Gallery crops are inset 85dp on all four sides, e.g. at 3x density 255px
        // from each edge.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            val bitmap = viewModel.decodeSampledBitmap(uri) ?: return
            if (bitmap.width > 0 && bitmap.height > 0) {
                runOnUiThread {
                    binding.cropLayout.visibility = View.VISIBLE
                    binding.cameraLayout.visibility = View.GONE
                    val margin = SizeUtils.dp2px(85f)
                    val rect = Rect(margin, margin, bitmap.width - margin, bitmap.height - margin)
                    CropLoader.load(this, bitmap, rect, null, binding.cropView)
                }
            }
        }
    }

    /**
     * Accepts either the short list label or the longer type name. The index must match the active
     * label list: when the scene flag is set, count and measure return before any UI change, and
     * later types shift down by two.
     */
    private fun selectScanType(label: String, unlockScene: Boolean) {
        val isSceneEnabled = AppPrefs.getSceneEnabled()
        var index = 0
        var isMeasure = false
        when (label) {
            "车型", "车型识别" -> {
                viewModel.scanType = ScanFragment.carScanType
                index = 1
            }
            "计数", "物体计数" -> {
                if (isSceneEnabled) return
                viewModel.scanType = ScanFragment.countKey
                index = 2
            }
            "测量", "测距量高", "测量识别" -> {
                if (isSceneEnabled) return
                viewModel.scanType = ScanFragment.distanceKey
                // Only the first measure selection registers here. Afterwards onPause unregisters,
                // and onResume re-registers only while the scan type is the distance one.
                if (sensorManager == null) {
                    sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
                    val sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION)
                    sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
                }
                // Stored height defaults to 170, giving an eye height of 165.
                val height = SPUtils.getInstance().getInt("height", 170)
                userHeight = height
                eyeHeight = height - 5
                val heightLabel = "身高:$height"
                binding.heightLabel.setText(heightLabel)
                EventTracker.track(
                    "app_activity",
                    "activity_name", "新客自动流程",
                    "activity_state", "测量扫描_点击瞄准底部"
                )
                index = 3
                isMeasure = true
            }
            "果蔬", "果蔬识别" -> {
                viewModel.scanType = ScanFragment.fruitsScanType
                index = if (isSceneEnabled) 2 else 4
            }
            "植物", "植物识别" -> {
                viewModel.scanType = ScanFragment.plantScanType
                index = if (isSceneEnabled) 3 else 5
            }
            "动物", "动物识别" -> {
                viewModel.scanType = ScanFragment.animalScanType
                index = if (isSceneEnabled) 4 else 6
            }
            else -> {
                viewModel.scanType = ScanFragment.textScanType
                index = 0
            }
        }

        binding.alignTip.let {
            if (it.visibility == View.VISIBLE) {
                // With the seven-label list, positions 2 and 3 (count and measure) show the
                // generic "物体" rather than the label.
                val actionName = if (!isSceneEnabled && (index == 2 || index == 3)) "物体" else label
                val alignText = "对准${actionName}后按下"
                it.setText(alignText)
            }
        }

        typeAdapter.setSelectedPosition(index)
        binding.typeList.smoothScrollToPosition(index)
        val visibility = if (viewModel.isSavedEnabled()) View.VISIBLE else View.GONE
        binding.guideLeft.visibility = visibility
        binding.guideRight.visibility = visibility
        binding.guideBottom.visibility = visibility
        // The measure tools and the camera tools are mutually exclusive.
        binding.measureTools.visibility = if (isMeasure) View.VISIBLE else View.GONE
        binding.cameraTools.visibility = if (isMeasure) View.GONE else View.VISIBLE
        if (unlockScene) {
            clearSensorState()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                finish()
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描页_点击返回"
                )
            }
            R.id.tv_measure_help -> {
                MeasureDistanceHelpDialog(this).show()
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描页_点击测量帮助"
                )
            }
            R.id.tv_edit_measure_height -> {
                val dialog = EditCameraHeightDialog(this, object : EditCameraHeightDialog.OnConfirmListener {
                    override fun onHeightConfirmed(value: String) {
                        userHeight = if (TextUtils.isEmpty(value)) 0 else value.toInt()
                        SPUtils.getInstance().put("height", userHeight)
                        // The 5 cm offset is kept, e.g. 180 gives an eye height of 175; empty
                        // input stores 0.
                        eyeHeight = userHeight - 5
                        binding.heightLabel.setText("身高:$userHeight")
                    }
                })
                dialog.show()
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描页_点击编辑身高"
                )
            }
            R.id.iv_measure_confirm -> {
                // Checks the distance text even during the height step, so a "MAX" left there
                // blocks both confirms.
                if (binding.measuredDistanceText.text.toString().contains("MAX")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // Runs before the step changes, so the first confirm fixes the distance at the
                // current pitch and the second fixes the height before leaving.
                updateMeasurement()
                if (step == StepsEnum.DISTANCE_AFTER) {
                    showTopTargetStep()
                } else {
                    goToResult()
                }
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描页底部_点击确定"
                )
            }
            R.id.iv_take_picture -> {
                // Disabled against double taps; re-enabled by crop cancel or onResume.
                binding.takePictureBtn.isEnabled = false
                takePicture()
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描页_点击拍照"
                )
                if (viewModel.scanType == ScanFragment.countKey) {
                    EventTracker.track(
                        "app_activity",
                        "activity_name", "新客自动流程",
                        "activity_state", "计数扫描_点击拍照"
                    )
                } else if (viewModel.scanType == ScanFragment.carScanType) {
                    EventTracker.track(
                        "app_activity",
                        "activity_name", "新客自动流程",
                        "activity_state", "车型扫描_点击拍照"
                    )
                }
            }
            R.id.iv_choose_picture -> {
                binding.galleryBtn.isEnabled = false
                openGallery()
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描页_点击图库"
                )
            }
            R.id.iv_flash -> {
                flashOn = !flashOn
                // TORCH keeps the light on continuously while previewing rather than firing only
                // at capture.
                binding.cameraView.setFlash(if (flashOn) Flash.TORCH else Flash.OFF)
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", if (flashOn) "扫描页_开启闪光灯" else "扫描页_关闭闪光灯"
                )
            }
            // Restores the camera view and re-enables all three buttons that the capture and
            // confirm paths disable.
            R.id.iv_crop_cancel -> {
                binding.takePictureBtn.isEnabled = true
                binding.galleryBtn.isEnabled = true
                binding.cropConfirmBtn.isEnabled = true
                binding.cameraLayout.visibility = View.VISIBLE
                binding.cropLayout.visibility = View.GONE
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描确认页_点击关闭"
                )
            }
            R.id.iv_crop_rotation -> {
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描确认页_点击旋转"
                )
            }
            R.id.iv_crop_confirm -> {
                // Stays disabled until the pathLiveData observer reports back.
                binding.cropConfirmBtn.isEnabled = false
                setupCropView()
                EventTracker.track(
                    "app_activity",
                    "activity_name", "扫描识物",
                    "activity_state", "扫描确认页_点击确认"
                )
                if (viewModel.scanType == ScanFragment.countKey) {
                    EventTracker.track(
                        "app_activity",
                        "activity_name", "新客自动流程",
                        "activity_state", "计数扫描_点击确定"
                    )
                } else if (viewModel.scanType == ScanFragment.carScanType) {
                    EventTracker.track(
                        "app_activity",
                        "activity_name", "新客自动流程",
                        "activity_state", "车型扫描_点击确定"
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun setupCropView() {
        // Cropping is asynchronous; the result, possibly null, goes to the view model, whose saved
        // path arrives through pathLiveData.
        binding.cropView.crop(object : ImageCropView.OnCropListener() {
            override fun onCropped(croppedImage: CropResult?) {
                viewModel.saveBitmapAsync(croppedImage?.toBitmap())
            }
        })
        // The per-type first-confirm flag, keyed by the base key plus scanType, is cleared as soon
        // as cropping starts, before any result arrives.
        SPUtils.getInstance().put(ScanFragment.isScanFirstConfirmKey + viewModel.scanType, false)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            // Index 1 of the orientation values is taken as the pitch in degrees.
            pitchAngle = event.values[1]
            val display = formatDistance(pitchAngle)
            if (step == StepsEnum.DISTANCE_AFTER) {
                updateDisplayValue(display)
            }
            if (step == StepsEnum.GET_HEIGHT) {
                updateDisplayValue(formatHeight(pitchAngle))
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Alpha 00 makes this colour fully transparent, not black.
        val black = Color.parseColor("#00000000")
        ImmersiveHelper.setStatusBarColor(this, black)
    }

    override fun onDestroy() {
        // Hides the tip view, if one was set, before teardown.
        adTipView?.hide()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // A registration made for the measure type may outlive a switch to another type, so it is
        // released whenever one was made.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the gallery, from settings or after a failed capture lands here, so every
        // action button is usable again.
        binding.takePictureBtn.isEnabled = true
        binding.galleryBtn.isEnabled = true
        binding.cropConfirmBtn.isEnabled = true
        // Requires initData to have run and the measure type to be active, so other types never
        // re-register the listener.
        if (viewModel.isEnabled && viewModel.scanType == ScanFragment.distanceKey) {
            if (sensorManager == null) {
                sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            }
            sensorManager?.let {
                val sensor = it.getDefaultSensor(Sensor.TYPE_ORIENTATION)
                it.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            }
        }
        // Cleared before requesting, so a second resume does not repeat the request.
        if (pendingSettingsReturn) {
            pendingSettingsReturn = false
            requestPermissions()
        }
    }

}
