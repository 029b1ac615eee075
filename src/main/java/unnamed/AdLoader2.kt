package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.ext.AdWorkerExt
import com.xm.ark.ext.SimpleAdListenerExt

/**
 * Creates ad workers for an ad position, with the callbacks a screen wants as lambdas, and
 * preloads positions.
 */
object AdLoader2 {

    @JvmStatic
    @JvmOverloads
    fun createAdWorker(
        activity: Activity?,
        adPositionId: String,
        adContainer: ViewGroup? = null,
        onAdLoaded: (() -> Any?)? = null,
        onAdFailed: ((String?) -> Any?)? = null,
        onAdShowFailed: ((ErrorInfo?) -> Any?)? = null,
        onAdShowed: (() -> Any?)? = null,
        onAdClosed: (() -> Any?)? = null,
        onVideoFinished: (() -> Any?)? = null,
        onRewardFinished: (() -> Any?)? = null,
        onAdExposed: (() -> Any?)? = null,
        onAdClick: (() -> Any?)? = null,
        onAdSkip: (() -> Any?)? = null,
        onAdTimeOver: (() -> Any?)? = null,
        onAdError: ((String?) -> Any?)? = null
    ): AdWorkerExt {
        val params = AdWorkerParams()
        params.setBannerContainer(adContainer)
        val listener = object : SimpleAdListenerExt() {
            override fun onAdLoaded() {
                onAdLoaded?.invoke()
            }

            override fun onAdFailed(msg: String?) {
                onAdFailed?.invoke(msg)
                onAdError?.invoke(msg)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                onAdShowFailed?.invoke(errorInfo)
            }

            override fun onAdShowed() {
                onAdShowed?.invoke()
                onAdExposed?.invoke()
            }

            override fun onAdClicked() {
                onAdClick?.invoke()
            }

            override fun onAdClosed() {
                onAdClosed?.invoke()
            }

            override fun onVideoFinish() {
                onVideoFinished?.invoke()
                onAdTimeOver?.invoke()
            }

            override fun onRewardFinish() {
                onRewardFinished?.invoke()
            }

            override fun onSkippedVideo() {
                onAdSkip?.invoke()
            }
        }
        return AdWorkerExt(activity, SceneAdRequest(adPositionId), params, listener)
    }

    @JvmStatic
    @JvmOverloads
    fun create(activity: Activity, adPositionId: String, adContainer: ViewGroup?, onAdLoaded: (() -> Any?)? = null): AdWorkerExt =
        createAdWorker(activity, adPositionId, adContainer, onAdLoaded)

    @JvmStatic
    @JvmOverloads
    fun createFlowAdWorker(
        activity: Activity,
        adPositionId: String,
        adContainer: ViewGroup?,
        onAdLoaded: (() -> Any?)?,
        onAdFailed: ((String?) -> Any?)? = null,
        onAdShowFailed: ((ErrorInfo?) -> Any?)? = null,
        onAdShowed: (() -> Any?)? = null,
        onAdClosed: (() -> Any?)? = null
    ): AdWorkerExt = createAdWorker(activity, adPositionId, adContainer, onAdLoaded, onAdFailed, onAdShowFailed, onAdShowed, onAdClosed)

    @JvmStatic
    fun createInfoAd(activity: Activity, adPositionId: String, adContainer: ViewGroup?, onAdLoaded: (() -> Any?)?): AdWorkerExt =
        createAdWorker(activity, adPositionId, adContainer, onAdLoaded)

    @JvmStatic
    fun createFrameAd(activity: Activity, adPositionId: String, adContainer: ViewGroup?, onAdLoaded: (() -> Any?)?): AdWorkerExt =
        createAdWorker(activity, adPositionId, adContainer, onAdLoaded)

    @JvmStatic
    fun createCloseAdWorker(
        activity: Activity,
        adPositionId: String,
        adContainer: ViewGroup?,
        onAdLoaded: (() -> Any?)?,
        onAdClosed: (() -> Any?)?
    ): AdWorkerExt = createAdWorker(activity, adPositionId, adContainer, onAdLoaded, onAdClosed = onAdClosed)

    @JvmStatic
    fun createRewardAd(activity: Activity, adPositionId: String, adContainer: ViewGroup?): AdWorkerExt =
        createAdWorker(activity, adPositionId, adContainer)

    @JvmStatic
    fun createRewardAdWorker(activity: Activity, adPositionId: String): AdWorkerExt =
        createAdWorker(activity, adPositionId)

    @JvmStatic
    fun createAd(activity: Activity, adPositionId: String): AdWorkerExt =
        createAdWorker(activity, adPositionId)

    /** Preloads the ad of a position, with no screen yet. */
    fun loadAd(adPositionId: String) {
        AdWorker(null, SceneAdRequest(adPositionId)).load()
    }

    /** Adds a position to preload. */
    @JvmStatic
    fun add(adPositionId: String) {
        loadAd(adPositionId)
    }
}
