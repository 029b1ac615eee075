/*
 * Runs a power-saving screen whose stages are driven by a view model. initData passes the routed
 * sourceType to the view model, then observes several LiveData streams, and each one switches
 * between the scan layout and the result layout. A rewarded ad, a banner ad and an exit ad are
 * each built with AdLoader2 and kept in fields. Ad load, failure and close callbacks push the next
 * option back into the view model, so ad outcomes move the flow forward. The adReady and
 * resultShown flags are shared between the animation callbacks and the observers, and all three
 * ads are destroyed in onDestroy.
 */
package com.quavafen.stepaward.module.battery

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.stepaward.base.utils.BatteryUtil
import com.quavafen.stepaward.base.utils.StatusBarHelper
import com.quavafen.stepaward.base.utils.Timer
import com.quavafen.stepaward.databinding.ActivityBatteryOptimizationBinding
import com.quavafen.stepaward.module.dialog.guide.tip.GuideTipHelper
import com.xm.ark.ext.AdWorkerExt
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.BackgroundExecutor
import com.obraren.tool.utils.PrefsStore
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.ViewVisibility
import kotlin.random.Random

@Route(path = "/save/Power")
class BatteryOptimizationActivity : AbstractActivity<ActivityBatteryOptimizationBinding>() {

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode("")
    }

    /**
     * Marked for ARouter injection; the empty default stays if nothing is injected.
     */
    @JvmField
    @Autowired
    var sourceType: String = ""

    @JvmField
    @Autowired
    var title: String = ""

    private var adReady = false
    /**
     * Set true only by the first animation callback when the reward ad is ready, and reset on each
     * option1 emission; the second animation callback reads it so it skips the power-state report
     * once the result was already requested.
     */
    private var resultShown = false
    private var rewardAd: AdWorkerExt? = null
    private var bannerAd: AdWorkerExt? = null
    private var exitAd: AdWorkerExt? = null

    private val viewModel: BatteryOptimizationViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityBatteryOptimizationBinding {
        return ActivityBatteryOptimizationBinding.inflate(inflater)
    }

    private fun isIntervalElapsed(limitMillis: Long): Boolean {
        val lastTime = PrefsStore.getLong(StringDecoder.decode(""))

        val isOverLimit = Timer.isElapsed(lastTime, limitMillis)
        // True when Timer reports limitMillis has passed since the stored timestamp, or when the
        // stored value is zero, so a zero timestamp also counts as elapsed.
        return (isOverLimit || lastTime.toFloat() == 0f)
    }

    private fun loadRewardAd() {
        // adReady turns true only on load; a failed load, a failed show or a close each push a
        // further option into the view model, so the flow continues without the reward.
        AdLoader2.createAdWorker(
            this,
            StringDecoder.decode(""),
            onAdLoaded = { adReady = true; Unit },
            onAdFailed = { viewModel.onOptionSelected(StringDecoder.decode("")) },
            onAdShowFailed = { _ ->
                adReady = false
                binding.animationView.cancelAnimation()
                viewModel.onOptionSelected(StringDecoder.decode(""))
            },
            onAdShowed = { GuideTipHelper.show() },
            onVideoFinished = { GuideTipHelper.hide() },
            onRewardFinished = { GuideTipHelper.hide() },
            onAdClosed = {
                binding.animationView.cancelAnimation()
                viewModel.onOptionSelected(StringDecoder.decode(""))
            }
        ).also {
            // Stored so the option2, powerSaved and delayedFinished observers can show it.
            rewardAd = it
            it.load()
        }
    }

    private fun loadBannerAd() {
        // The banner renders into adLayout, which is made visible only after the ad has loaded.
        AdLoader2.createAdWorker(
            this,
            StringDecoder.decode(""),
            this@BatteryOptimizationActivity.binding.adLayout,
            onAdLoaded = {
                bannerAd?.show(this)
                ViewVisibility.show(binding.adLayout)
            },
            onAdShowed = {}
        ).also {
            it.load()
            bannerAd = it
        }
    }

    private fun loadExitAd() {
        // Shown from the back button; finish runs when it fails to load or is closed, while a
        // failed show leaves the screen open.
        AdLoader2.createAdWorker(
            this,
            StringDecoder.decode(""),
            this@BatteryOptimizationActivity.binding.adLayout,
            onAdFailed = { finish() },
            onAdShowFailed = { _ -> },
            onAdShowed = {},
            onAdClosed = { finish() }
        ).also {
            it.load()
            exitAd = it
        }
    }

    override fun initData() {
        // Starts the flow with the routed source type.
        viewModel.onOptionSelected(sourceType)
        loadBannerAd()

        viewModel.option1Selected.observe(this) {
            // Resetting the flag lets each new scan decide afresh whether the result was shown.
            setResultShown(false)
            ViewVisibility.show(binding.powerSavingScanLayout)
            ViewVisibility.hide(binding.savePowerResultLayout)
            binding.title.text = StringDecoder.decode("")
            ViewVisibility.show(binding.back)
            ViewVisibility.show(binding.title)
            title?.let { binding.availableTime.text = it }
            loadRewardAd()
            // After 2 s the animation starts; its first callback moves to the result only if the
            // reward ad has loaded, and its second reports adReady to the view model unless the
            // first already marked the result shown.
            BackgroundExecutor.postDelayed({
                binding.animationView.startAnimation(
                    {
                        if (adReady) {
                            setResultShown(true)
                            viewModel.onOptionSelected(StringDecoder.decode(""))
                        }
                    },
                    { if (!isResultShown()) viewModel.onPowerStateChanged(adReady) }
                )
            }, 2000L)
        }

        // Shows the reward ad when it has loaded, otherwise moves straight to the next option.
        viewModel.option2Selected.observe(this) {
            if (adReady) {
                rewardAd?.show(this)
            } else {
                viewModel.onOptionSelected(StringDecoder.decode(""))
            }
        }

        viewModel.powerSaved.observe(this) {
            ViewVisibility.hide(binding.powerSavingScanLayout)
            ViewVisibility.show(binding.savePowerResultLayout)
            binding.title2.text = StringDecoder.decode("")
            binding.title1.text = StringDecoder.decode("")
            ViewVisibility.hide(binding.back)
            ViewVisibility.hide(binding.title)
            // The reward ad is shown 2 s after the result layout appears.
            BackgroundExecutor.postDelayed({
                rewardAd?.show(this)
            }, 2000L)
        }

        viewModel.option3Selected.observe(this) {
            EventTracker.track(StringDecoder.decode(""))
            ViewVisibility.hide(binding.powerSavingScanLayout)
            ViewVisibility.show(binding.savePowerResultLayout)
            loadExitAd()
            ViewVisibility.show(binding.back)
            ViewVisibility.show(binding.title)
            binding.title.text = StringDecoder.decode("")
            // Random.nextInt(30) gives 0..29, so the figure falls in 25..54.
            val worstCasePower = Random.nextInt(30) + 25
            val batteryLevel = BatteryUtil.getBatteryInfo(this).percent
            binding.title1.text = StringDecoder.decode("")
            // 600000 ms is ten minutes; only after that is a new figure shown and added to the
            // total, otherwise fixed text is shown instead.
            if (isIntervalElapsed(600000L)) {
                // Example: a figure of 40 at 80% battery displays (40 * 0.8).toInt() = 32.
                binding.title2.text = StringDecoder.decode("") + (worstCasePower.toFloat() * (batteryLevel.toFloat() / 100f)).toInt() + StringDecoder.decode("")
                val previousSavedPower = PrefsStore.getInt(StringDecoder.decode(""))
                // In the same example, 40 * 80 * 600 = 1,920,000 is added to the stored total.
                val newTotalSerSavedTime = previousSavedPower + worstCasePower * batteryLevel * 600
                PrefsStore.putInt(StringDecoder.decode(""), newTotalSerSavedTime)
                // Stamping the current time restarts the ten-minute window that isIntervalElapsed
                // checks.
                PrefsStore.putLong(StringDecoder.decode(""), TimeUtils.getNowMills())
            } else {
                binding.title2.text = StringDecoder.decode("")
            }
        }

        viewModel.pending.observe(this) {
            binding.title.text = StringDecoder.decode("")
        }

        viewModel.delayedFinished.observe(this) {
            rewardAd?.show(this)
        }

        // Keeps sourceType in step with the view model, so the back button checks the current
        // option.
        viewModel.selectedOption.observe(this) { sourceType = it }
    }

    fun isResultShown(): Boolean = resultShown

    fun setResultShown(value: Boolean) { resultShown = value }

    override fun initView() {
        StatusBarHelper.setLightMode(this, false)
        // Back either shows the exit ad, whose close or load failure finishes the screen, or
        // finishes directly; tracking depends on a separate check of sourceType.
        ViewVisibility.setOnClick(binding.back) {
            if (sourceType == StringDecoder.decode("")) {
                exitAd?.show(this)
            } else {
                finish()
            }
            if (sourceType == StringDecoder.decode("")) {
                EventTracker.track(StringDecoder.decode(""))
            }
        }
    }

    /**
     * Releases each ad worker that was created; the safe calls skip fields that were never
     * assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardAd?.destroy()
        bannerAd?.destroy()
        exitAd?.destroy()
    }
}
