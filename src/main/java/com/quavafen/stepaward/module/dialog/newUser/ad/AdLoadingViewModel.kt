/*
 * Tracks the ad shown in a loading dialog and turns it into data the rest of the app uses. When an
 * ad loads, onAdLoaded builds an encrypted eCPM payload kept in adInfo, records low eCPM values
 * per day in PrefsStore and, for one source, saves a reward amount. The stored date and switch
 * flag are later read by resolveDisplayText, so its result reflects only eCPMs already passed to
 * onAdLoaded. adInfo leaves through saveAdInfo or buildResultJson, while icons and tracking keys
 * are chosen from the source string.
 */
package com.quavafen.stepaward.module.dialog.newUser.ad

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.GsonBuilder
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.ext.toYuan
import com.quavafen.stepaward.base.utils.AdBlockUtils
import com.quavafen.stepaward.base.utils.UserConfigHelper
import com.quavafen.stepaward.module.dialog.newUser.AdRepository
import com.quavafen.stepaward.module.dialog.newUser.NewUserConfig
import com.quavafen.stepaward.module.main.bean.EcpmBean
import com.xm.ark.adcore.ad.data.AdData
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.router.Router
import com.obraren.tool.utils.FeatureFlags
import com.obraren.tool.utils.PrefsStore
import com.obraren.tool.utils.CryptoUtils
import java.util.Date
import org.json.JSONObject
import unnamed.AdLoader2
import unnamed.AppPrefs
import unnamed.ChannelUtils
import unnamed.TokenUtils

class AdLoadingViewModel : AbstractViewModel() {

    /**
     * Both hold drawable resource ids and are always set together by updateIcons.
     */
    val coinIconLive = Live<Int>()
    val cashIconLive = Live<Int>()

    private val adRepository = AdRepository()
    /**
     * Written only by setSource and read by saveAdInfo; a null argument keeps the previous value.
     */
    private var source = ""

    companion object {
        @JvmField
        val DATE_KEY = StringDecoder.decode("")
        @JvmField
        val COUNT_KEY = StringDecoder.decode("")
        @JvmField
        val SWITCH_KEY = StringDecoder.decode("")
    }
    /**
     * Stays empty until the first onAdLoaded call, then holds the encrypted payload of the latest
     * ad.
     */
    private var adInfo = ""
    fun isAdBlocked(): Boolean {
        // The cached token is normalized before the detector check, and the method returns the
        // detector's result negated.
        val hashInput = TokenUtils.normalize(AppPrefs.getCachedToken())
        val blocked = AdBlockUtils.Detector.check(hashInput)

        return !blocked
    }

    fun onAdLoaded(ad: AdData?, source: String) {
        // Runs even for a null ad, so adInfo then holds a payload built from empty ids.
        updateAdInfo(ad)
        ad?.let {
            val msg = StringDecoder.decode("") + source + StringDecoder.decode("") + it.getEcpm() + "  "
            recordEcpm(it.getEcpm(), source)
            if (source == StringDecoder.decode("")){
                // The eCPM may first be replaced by resolveChannel, then is converted with toYuan
                // and saved as the reward.
                UserConfigHelper.saveReward(resolveChannel(it.getEcpm().toString()).toYuan())

            }

        }
    }
    fun getAdInfo() = adInfo

    private fun updateAdInfo(ad: AdData?) {
        adInfo = getEcpmJson(ad)
    }

    // Keeps the first low eCPM (<= 80) of the day and flags any further low one.
    private fun recordEcpm(ecpm: Double, source: String) {
        if (source == StringDecoder.decode("")||source == StringDecoder.decode("")) {
            if (ecpm <= 80) {
                val msg = StringDecoder.decode("") + source + StringDecoder.decode("") + ecpm + StringDecoder.decode("")

                val lastDate = PrefsStore.getLong(DATE_KEY)
                // A date from an earlier day resets the count. Example: 50 stored yesterday, today
                // 60 finds count 0, stores 60 and clears the switch; a later 70 today finds 60 and
                // sets the switch.
                if (!TimeUtils.isToday(lastDate)) {
                    PrefsStore.putDouble(COUNT_KEY, 0.0)
                }

                val last = PrefsStore.getDouble(COUNT_KEY)
                // Refreshed on every low eCPM, so resolveDisplayText sees a current date whenever
                // the switch was set.
                PrefsStore.putLong(DATE_KEY, Date().time)
                if (last == 0.0) {
                    StringDecoder.decode("")
                    PrefsStore.putDouble(COUNT_KEY, ecpm)
                    PrefsStore.putBoolean(SWITCH_KEY, false)
                } else {
                    PrefsStore.putBoolean(SWITCH_KEY, true)
                    StringDecoder.decode("")
                }
            } else {
                val msg = StringDecoder.decode("") + source + StringDecoder.decode("") + ecpm + StringDecoder.decode("")
                // A high eCPM clears the count so the next low one is stored as the first again;
                // the switch flag is left as it was.
                PrefsStore.putDouble(COUNT_KEY, 0.0)
            }
        }
    }



    private fun getEcpmJson(ad: AdData?): String {
        // run yields reportEcpm's string, so ecpm is null only when ad is null.
        val ecpm = ad?.run {
            reportEcpm(getAdId(), getSourceId(), getSnowflakeId(), getEcpm().toString())
        }
        return ecpm ?: reportEcpm("", "", "", StringDecoder.decode(""))
    }

    private fun reportEcpm(
        adId: String,
        sourceId: String,
        snowflakeId: String,
        ecpm: String
    ): String {
        // The override applies before serializing, so the encrypted payload carries the replaced
        // value.
        val resultEcpm = resolveChannel(ecpm)
        val adReq = EcpmBean().apply {
            this.setAdId(adId)
            this.setSourceId(sourceId)
            this.setSnowflakeId(snowflakeId)
            this.setEcpm(resultEcpm)
        }
        // Calling toString on a null chain gives the text "null", so missing user info still
        // yields a string for encryption.
        val uid = Router.getInstance().getUserInfo()?.getUserId().toString()
        val token = Router.getInstance().getUserInfo()?.getToken().toString()
        // HTML escaping is off, so characters such as < and = stay literal in the JSON before
        // encryption.
        val s = CryptoUtils.getInstance().encrypt(
            GsonBuilder().disableHtmlEscaping().create().toJson(adReq),
            StringDecoder.decode(""),
            uid,
            token
        )
        return s
    }

    private fun resolveChannel(ecpm: String): String {
        var resultEcpm = ecpm
        // Only with the flag on; the first matching channel wins, otherwise the input returns
        // unchanged.
        if (FeatureFlags.isEnabled()){
            if (ChannelUtils.getChannel(Utils.getApp()).contains(StringDecoder.decode(""))) {
                resultEcpm = StringDecoder.decode("")
            } else if (ChannelUtils.getChannel(
                    Utils.getApp()
                ).contains(StringDecoder.decode(""))
            ) {
                resultEcpm = StringDecoder.decode("")
            }
        }
        return resultEcpm
    }

    fun setSource(source: String?) {
        source?.let { this.source = it }
    }

    fun updateIcons(source: String) {
        if (source == StringDecoder.decode("")) {
            coinIconLive.value = R.drawable.ad_loading_ic_coin
            cashIconLive.value = R.drawable.new_people_ic_get_coin
        } else {
            coinIconLive.value = R.drawable.ad_loading_ic_cash
            cashIconLive.value = R.drawable.new_people_ic_get_cash
        }
    }

    fun saveAdInfo() {
        adRepository.save(adInfo, source)
    }

    fun buildResultJson(source: String): String {
        // Builds a two-key JSON object holding adInfo and the given source.
        return JSONObject().apply {
            put(StringDecoder.decode(""), adInfo)
            put(StringDecoder.decode(""), source)
        }.toString()
    }

    // Swaps the button text only while today's low-eCPM flag is set.
    fun resolveDisplayText(buttonText: String): String {
        val time = PrefsStore.getLong(DATE_KEY)
        val switchState = PrefsStore.getBoolean(SWITCH_KEY)


        // A date of 0, meaning never written, also counts, so the switch alone decides; only two
        // known texts are replaced.
        return if (switchState && (time == 0L || TimeUtils.isToday(time))) {
            if (buttonText == StringDecoder.decode("")) {
                StringDecoder.decode("")
                StringDecoder.decode("")
            } else if (buttonText == StringDecoder.decode("")) {
                StringDecoder.decode("")
                StringDecoder.decode("")
            } else {
                buttonText
            }
        } else {
            buttonText
        }
    }

    fun trackEvent(source: String) {
        if (source == StringDecoder.decode("")) {
            // New users add their current source key before a fixed key; others add two fixed
            // keys, in this order.
            if (UserConfigHelper.isNewUser) {
                val sourceKey = NewUserConfig.currentSource()
                AdLoader2.add(sourceKey)
                AdLoader2.add(StringDecoder.decode(""))
            } else {
                val base = StringDecoder.decode("")
                AdLoader2.add(base)
                AdLoader2.add(StringDecoder.decode(""))
            }
        }
    }
}
