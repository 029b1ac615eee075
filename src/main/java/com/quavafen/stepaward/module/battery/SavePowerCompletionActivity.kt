/*
 * Shows a save-power completion screen that starts two ads as soon as its views are set up. A flow
 * ad goes into the layout's ad container, which is made visible when the ad is exposed. A
 * full-screen interpolation ad finishes the activity on load failure, close, click, skip or
 * time-over. GuideTipHelper is told when that ad is shown, and again when a click or skip ends it.
 */
package com.quavafen.stepaward.module.battery

import android.view.LayoutInflater
import com.quavafen.stepaward.databinding.ActivityBatterySavePowerBinding
import com.quavafen.stepaward.module.dialog.guide.tip.GuideTipHelper
import com.xm.ark.ext.AdWorkerExt
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AdLoader2
import unnamed.ViewVisibility

/**
 * 省电完成页面
 *
 */
class SavePowerCompletionActivity : AbstractActivity<ActivityBatterySavePowerBinding>() {

    private var flowAd: AdWorkerExt? = null
    private var interpolationAd: AdWorkerExt? = null

    /**
     * Delegates to inflateBinding, so both methods inflate the same layout into a fresh binding.
     */
    override fun createViewBinding(inflater: LayoutInflater): ActivityBatterySavePowerBinding {
        return inflateBinding(inflater)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBatterySavePowerBinding {
        return ActivityBatterySavePowerBinding.inflate(inflater)
    }

    override fun initView() {
        // The flow ad is requested first, then the interpolation ad; initData adds nothing.
        loadFlowAd()
        loadScreenInterpolationAd()
    }

    override fun initData() {}

    private fun loadScreenInterpolationAd() {
         // The callbacks reach the worker through the interpolationAd field. If createAdWorker
         // returns null, nothing loads and nothing finishes the activity.
         interpolationAd = AdLoader2.createAdWorker(
            activity = this@SavePowerCompletionActivity,
            adPositionId = StringDecoder.decode(""),
            onAdLoaded = {
                interpolationAd?.show(this@SavePowerCompletionActivity)
            },
            onAdFailed = {
                finish()
            },
            onAdExposed = {
                GuideTipHelper.onAdShown()
            },
            onAdClosed = {
                finish()
            },
            onAdClick = {
                finish()
                GuideTipHelper.onAdFinished()
            },
            onAdSkip = {
                finish()
                GuideTipHelper.onAdFinished()
            },
            onAdTimeOver = {
                finish()
            }
        )?.also { 
            // load() runs inside the expression, before its result is stored in interpolationAd.
            it.load() 
        }
    }

    private fun loadFlowAd() {
        // Errors from this ad are ignored, so a failure leaves the activity open with the
        // container untouched.
        flowAd = AdLoader2.createAdWorker(
            activity = this@SavePowerCompletionActivity,
            adPositionId = StringDecoder.decode(""),
            adContainer = binding.adLayout,
            onAdLoaded = {
                flowAd?.show(this@SavePowerCompletionActivity)
            },
            onAdError = {},
            onAdExposed = {
                binding.apply {
                    // The container becomes visible on exposure, not when loading completes.
                    ViewVisibility.visible(adLayout)
                }
            }
        )?.also {
            it.load()
        }
    }
}
