/*
 * Shows the outcome of one scan, launched through Launcher either with an image file path for
 * recognition or with measured distance and height strings. initData reads the intent extras and
 * passes the file path to ScanResultVM, which runs recognition and publishes a bitmap, a result
 * and label counts through LiveData that the bind methods render. scanType decides which content
 * container becomes visible and which bindResult branch fills it. Clicks lead to tracking events,
 * dialogs, a clipboard copy or a relaunch of ScanCameraActivity. Both back paths show adWorker's
 * ad first while one is held and adShown is false.
 */
package com.image.scanner

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.bean.LabelCount
import com.image.scanner.bean.RecognitionResult
import com.image.scanner.databinding.ActivityScanResultBinding
import com.image.scanner.dialog.MeasureErrorDialog
import com.image.scanner.dialog.SimilarityTipsDialog
import com.image.scanner.fragment.ScanFragment
import com.image.scanner.vm.ScanResultVM
import com.quavafen.stepaward.base.utils.EventTracker
import com.xm.ark.adcore.core.AdCoreHelper
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ClipboardHelper
import com.obraren.tool.utils.ImmersiveHelper
import unnamed.AppStateStore

/**
 *    desc   : 识别结果页
 */
class ScanResultActivity : AbstractActivity<ActivityScanResultBinding>(), View.OnClickListener {

    /**
     * Created lazily through ViewModelProvider, so it is scoped to this activity. getViewModel
     * only returns this instance.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this).get(ScanResultVM::class.java) }
    /**
     * Copied from the intent in initData and used for the layout switch and the camera relaunch.
     * If the extra is missing it stays null, no branch of the when in initData matches, and no
     * content container is shown.
     */
    private var scanType: String? = null
    /**
     * Together with adShown, this gates leaving the screen: while adWorker is non-null and adShown
     * is false, back and iv_back call show instead of finishing.
     */
    private var adWorker: AdWorker? = null
    private var adShown = false

    private fun getViewModel(): ScanResultVM = viewModelLazy

    companion object Launcher {

        /**
         * Recognition entry. initData starts recognition only if all three of these extras are
         * present.
         */
        fun startWithFile(context: Context, filePath: String, scanType: String, scanTypeText: String) {
            val startIntent = Intent(context, ScanResultActivity::class.java).apply {
                putExtra("filePath", filePath)
                putExtra("scanType", scanType)
                putExtra("scanTypeText", scanTypeText)
            }
            context.startActivity(startIntent)
        }

        /**
         * Measure entry. It passes no filePath, so initData skips the recognition block, and only
         * the distanceKey branch fills the screen, showing the two strings as given.
         */
        fun startWithMeasure(
            context: Context,
            measureDistance: String,
            measureHeight: String,
            scanType: String,
            scanTypeText: String
        ) {
            val startIntent = Intent(
                context,
                ScanResultActivity::class.java
            ).apply {
                putExtra("measureDistance", measureDistance)
                putExtra("measureHeight", measureHeight)
                putExtra("scanType", scanType)
                putExtra("scanTypeText", scanTypeText)
            }
            context.startActivity(startIntent)
        }
    }

    // 初始化数据
    override fun initData() {
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. Within a day of the stored time, the
        // counter is incremented and its new value is reported.
        if ((System.currentTimeMillis() - AppStateStore.getLastCinemaTime()) <= 24 * 60 * 60 * 1000) {
            AppStateStore.setIntValue(AppStateStore.intValue + 1)
            AdCoreHelper.reportEvent(10790, AppStateStore.intValue.toString())
        }
        initTracking()
        initStatusBar()
        initAdViews()
        // Observers use this activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        getViewModel().bitmapLiveData.observe(this) {
            bindImage(it)
        }
        getViewModel().resultLiveData.observe(this) {
            bindResult(it)
        }
        getViewModel().countLiveData.observe(this) {
            bindItemList(it)
        }
        val filePath = intent.getStringExtra("filePath")
        scanType = intent.getStringExtra("scanType")
        val scanTypeText = intent.getStringExtra("scanTypeText")
        // A measure launch lacks filePath and skips this block, so its ViewModel fields are set in
        // the distanceKey branch instead.
        if (filePath != null && scanType != null && scanTypeText != null) {
            // Taken from the passed scan type text with "识别" removed. It names the tracked
            // entrance and the no-result title.
            val eventNameTemp = scanTypeText.replace("识别", "")
            getViewModel().scanType = scanType!!
            getViewModel().recognitionTitle = scanTypeText
            getViewModel().launchRecognition(filePath)
            // The title "物体计数" gets a fixed heading. Any other title T becomes T followed by "结果".
            binding.tvScanType.text =
                if (getViewModel().recognitionTitle == "物体计数") "计数识别结果" else "${getViewModel().recognitionTitle}结果"
            binding.tvNoScanTitle.text =
                if (getViewModel().recognitionTitle == "物体计数") "未扫到相关物体" else "未扫到相关$eventNameTemp"
            EventTracker.trackEvent(
                "app_activity",
                "activity_name",
                "扫描识物",
                "activity_state",
                "扫描结果页展示",
                "open_entrance",
                    eventNameTemp
            )
        }
        // Each branch sets the type icon and shows one container. clText, clCount, clMeasure,
        // clDefault and clCar stay hidden unless their branch runs.
        when (scanType) {
            ScanFragment.textScanType -> {
                binding.tvResultConfirm.text = "复制"
                binding.ivScanType.setImageResource(R.mipmap.ic_scan_text)
                binding.clText.visibility = View.VISIBLE
            }
            ScanFragment.countKey -> {
                binding.ivScanType.setImageResource(R.mipmap.ic_scan_count)
                binding.clCount.visibility = View.VISIBLE
            }
            ScanFragment.distanceKey -> {
                // Missing measure extras become empty strings rather than null.
                val measureDistance = intent?.getStringExtra("measureDistance") ?: ""
                val measureHeight = intent?.getStringExtra("measureHeight") ?: ""
                binding.tvMeasureDistance.text = measureDistance
                binding.tvMeasureHeight.text = measureHeight
                binding.ivImage.setImageResource(R.mipmap.ic_scan_result_distance_default)
                // This is set here because measure launches skip the block above. onClick reads
                // the ViewModel's scanType to choose re-measure.
                getViewModel().scanType = scanType!!
                if (scanTypeText != null) {
                    getViewModel().recognitionTitle = scanTypeText
                }
                binding.tvScanType.text = "测量识别结果"
                binding.tvResultConfirm.text = "重新测量"
                binding.ivScanType.setImageResource(R.mipmap.ic_scan_measure_distance)
                binding.tvMeasureError.visibility = View.VISIBLE
                binding.clMeasure.visibility = View.VISIBLE
            }
            ScanFragment.fruitsScanType -> {
                binding.ivScanType.setImageResource(R.mipmap.ic_scan_fruits)
                binding.clDefault.visibility = View.VISIBLE
            }
            ScanFragment.plantScanType -> {
                binding.ivScanType.setImageResource(R.mipmap.ic_scan_plant)
                binding.clDefault.visibility = View.VISIBLE
            }
            ScanFragment.animalScanType -> {
                binding.ivScanType.setImageResource(R.mipmap.ic_scan_animal)
                binding.clDefault.visibility = View.VISIBLE
            }
            ScanFragment.carScanType -> {
                binding.ivScanType.setImageResource(R.mipmap.ic_scan_car)
                binding.clCar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * All six clickable views share onClick, which dispatches on the view id.
     */
    override fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.tvMeasureError.setOnClickListener(this)
        binding.tvResultConfirm.setOnClickListener(this)
        binding.tvDefaultSimilarityText.setOnClickListener(this)
        binding.tvCarSimilarityText.setOnClickListener(this)
        binding.tvResetScan.setOnClickListener(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityScanResultBinding =
        ActivityScanResultBinding.inflate(LayoutInflater.from(this))

    /**
     * Mirrors the iv_back handling: the held ad is shown first, otherwise normal back behavior
     * runs.
     */
    override fun onBackPressed() {
        if (!adShown && adWorker != null) {
            adWorker?.show(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Joins "label：count" pairs with newlines and leaves no trailing newline. For example, [a,3]
     * and [b,1] give "a：3\nb：1". A null or empty list hides the content and shows the no-content
     * panel, whatever the scan type.
     */
    private fun bindItemList(itemList: List<LabelCount>?) {
        if ((itemList?.size ?: 0) > 0) {
            val builder = StringBuilder()
            val displayLen = itemList?.size ?: 0
            itemList?.forEachIndexed { index, labelCount ->
                builder.append("${labelCount.label}：${labelCount.count}")
                if (index < displayLen - 1) {
                    builder.append("\n")
                }
            }
            binding.tvCount.text = builder.toString()
        } else {
            binding.clScanContent.visibility = View.INVISIBLE
            binding.clScanNoContent.visibility = View.VISIBLE
        }
    }

    /**
     * A null result changes nothing. The branch follows the ViewModel's scanType, which initData
     * copied from the intent.
     */
    private fun bindResult(result: RecognitionResult?) {
        if (result == null) {
            return
        }
        when (getViewModel().scanType) {
            ScanFragment.textScanType -> {
                // Text lines are joined the same way as the counts. A null or empty list shows the
                // no-content panel instead.
                val textList = result.wordsResultList
                val displayLen = textList?.size ?: 0
                val builder = StringBuilder()
                if (result.wordsResultList?.isNotEmpty() == true) {
                    result.wordsResultList?.forEachIndexed { index, s ->
                        builder.append(s)
                        if (index < displayLen - 1) {
                            builder.append("\n")
                        }
                    }
                    binding.tvText.text = builder.toString()
                } else {
                    binding.clScanContent.visibility = View.INVISIBLE
                    binding.clScanNoContent.visibility = View.VISIBLE
                }
            }
            ScanFragment.fruitsScanType, ScanFragment.plantScanType, ScanFragment.animalScanType -> {
                binding.tvDefaultName.text = result.name
                // The raw score is shown through the ViewModel's formatPercent.
                binding.tvDefaultSimilarity.text = getViewModel().formatPercent(result.score)
                // If baikeInfo is null, neither the image nor the detail text is set. The image
                // view is made visible only when an image URL exists.
                result.baikeInfo?.apply {
                    this.imageUrl?.let { url ->
                        ImageLoader.displayRounded(
                            this@ScanResultActivity,
                            url,
                            binding.ivDefault,
                            SizeUtils.dp2px(8f),
                            0
                        )
                        binding.ivDefault.visibility = View.VISIBLE
                    }
                    binding.tvDefaultDetail.text = this.description
                }
            }

            // Car fields are copied straight from the result with no empty-value handling.
            ScanFragment.carScanType -> {
                binding.tvCarName.text = result.name
                binding.tvCarSimilarity.text = getViewModel().formatPercent(result.score)
                binding.tvCarColor.text = result.color
                binding.tvCarListedYear.text = result.year
            }
        }
    }

    /**
     * A null bitmap leaves the image view empty.
     */
    private fun bindImage(bitmap: Bitmap?) {
        binding.ivImage.setImageBitmap(bitmap)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                //埋点
                EventTracker.trackEvent(
                    "app_activity",
                    "activity_name",
                    "扫描识物",
                    "activity_state",
                    "扫描结果页_点击返回",
                    "open_entrance",
                    getViewModel().recognitionTitle.replace("识别", "")
                )
                // Uses the same ad gate as onBackPressed. The event is tracked either way.
                if (!adShown && adWorker != null) {
                    adWorker?.show(this)
                } else {
                    finish()
                }
            }

            // Both similarity labels open the same tips dialog.
            R.id.tv_car_similarity_text, R.id.tv_default_similarity_text -> {
                SimilarityTipsDialog(this).show()
            }
            R.id.tv_measure_error -> {
                MeasureErrorDialog(this).show()
                EventTracker.trackEvent(
                    "app_activity",
                    "activity_name",
                    "扫描识物",
                    "activity_state",
                    "扫描结果页_点击温馨提示"
                )
            }
            R.id.tv_result_confirm -> {
                // Re-measure relaunches the camera with the same scanType and closes this screen.
                // If scanType is null nothing is launched, but the event is still tracked.
                if (getViewModel().scanType == ScanFragment.distanceKey) {
                    scanType?.run {
                        ScanCameraActivity.start(this@ScanResultActivity, this)
                        finish()
                    }
                    EventTracker.trackEvent(
                        "app_activity",
                        "activity_name",
                        "扫描识物",
                        "activity_state",
                        "扫描结果页_点击重新测量"
                    )
                } else {
                    // Copies whatever tvText currently shows, labelled with the app name, then
                    // toasts and closes.
                    if (getViewModel().scanType == ScanFragment.textScanType) {
                        ClipboardHelper.copyText(
                            this,
                            AppUtils.getAppName(),
                            binding.tvText.text.toString()
                        )
                        ToastUtils.showShort("复制成功")
                        finish()
                        EventTracker.trackEvent(
                            "app_activity",
                            "activity_name",
                            "扫描识物",
                            "activity_state",
                            "扫描结果页_文字_点击复制"
                        )
                    } else {
                        // Other types simply close. The event name embeds the title with "识别"
                        // removed.
                        finish()
                        EventTracker.trackEvent(
                            "app_activity",
                            "activity_name",
                            "扫描识物",
                            "activity_state",
                            "扫描结果页_${
                                getViewModel().recognitionTitle.replace("识别", "")
                            }_点击确认"
                        )
                    }
                }
            }
            // Relaunches the camera for the same scan type. The event is tracked whether or not
            // scanType is set.
            R.id.tv_reset_scan -> {
                scanType?.run {
                    ScanCameraActivity.start(this@ScanResultActivity, this)
                    finish()
                }
                EventTracker.trackEvent(
                    "app_activity",
                    "activity_name",
                    "扫描tab",
                    "activity_state",
                    "结果页_重新扫描"
                )
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "#00000000" has zero alpha, so the status bar becomes fully transparent once
        // super.onCreate has run.
        ImmersiveHelper.setStatusBarColor(this, Color.parseColor("#00000000"))
    }

    /**
     * These three hooks have empty bodies. initData calls each of them before registering its
     * observers.
     */
    private fun initAdViews() {}

    private fun initTracking() {}

    private fun initStatusBar() {}
}
