/*
 * Shows a battery status screen. On view creation it binds the views, starts loading an ad into a
 * container and registers a BatteryObserverHelper listener that pushes percent, charge state,
 * temperature and voltage into the text views. Each resume repaints the same views from a
 * BatteryUtil snapshot, refreshes a consumption figure and its click target, and may route to a
 * guide screen. Every percent update recolors the battery images and rebuilds an estimated use
 * time from values kept in PrefsStore, and that step also overwrites a stored timestamp.
 */
package com.quavafen.stepaward.module.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.fragment.BaseFragment
import com.quavafen.stepaward.base.utils.BatteryUtil
import com.quavafen.stepaward.base.utils.Timer
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils
import com.xm.ark.ext.AdWorkerExt
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore
import com.obbevan.chargelibrary.core.BatteryObserverHelper
import kotlin.random.Random
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.ViewVisibility

class BatteryFragment : BaseFragment() {

    /**
     * All view fields stay null until onViewCreated assigns them, so every access goes through a
     * safe call or a null-tolerant helper.
     */
    private var chargeBackground: ImageView? = null
    private var electricInfoIcon: ImageView? = null
    private var noChargingIcon: ImageView? = null
    private var capacityText: TextView? = null
    private var voltageText: TextView? = null
    private var chargeStateText: TextView? = null
    private var temperatureText: TextView? = null
    private var percentText: TextView? = null
    private var savePowerText: TextView? = null
    private var useTimeText: TextView? = null
    private var consumptionText: TextView? = null
    private var consumptionFlag: ImageView? = null
    private var adLayout: FrameLayout? = null
    private var lottieView: LottieAnimationView? = null
    /**
     * Assigned in loadFlowAd only after load() returns; the ad callback reads it through a safe
     * call.
     */
    private var adWorker: AdWorkerExt? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_battery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `as TextView?` cast lets a missing view pass through as null, but a view of another
        // type throws ClassCastException.
        capacityText = findViewById(R.id.battery_tv_electric_capacity) as TextView?
        voltageText = findViewById(R.id.battery_tv_electric_voltage) as TextView?
        chargeStateText = findViewById(R.id.battery_tv_charge_state) as TextView?
        temperatureText = findViewById(R.id.battery_tv_electric_temperature) as TextView?
        savePowerText = findViewById(R.id.battery_tv_save_power) as TextView?
        useTimeText = findViewById(R.id.batter_tv_electric_use_time) as TextView?
        percentText = findViewById(R.id.batter_tv_electric_percent) as TextView?
        consumptionText = findViewById(R.id.batter_tv_consumption_num) as TextView?
        consumptionFlag = findViewById(R.id.batter_iv_consumption_num_flag) as ImageView?
        adLayout = findViewById(R.id.battery_layout_ad) as FrameLayout?
        chargeBackground = findViewById(R.id.batter_iv_charge_background) as ImageView?
        electricInfoIcon = findViewById(R.id.batter_iv_electric_info) as ImageView?
        noChargingIcon = findViewById(R.id.battery_iv_no_charging) as ImageView?
        lottieView = findViewById(R.id.batter_layout_lottie) as LottieAnimationView?
        capacityText?.setText(BatteryUtil.getBatteryCapacity(requireContext()).toString() + "")
        // Starts the ad request before the battery listener is registered; the container is
        // revealed only in the ad callback.
        loadFlowAd()
        // The anonymous listener captures this fragment and calls its update methods whenever the
        // helper reports a change.
        BatteryObserverHelper.getInstance().setOnBatteryInfoListener(object : BatteryObserverHelper.OnBatteryInfoListener {
            override fun onBatterChange(batter: Int) {
                percentText?.setText(batter.toString() + "%")
                // Also recolors the backgrounds and recomputes the use time, so each percent
                // change writes to PrefsStore through computeUseTime.
                updateBatteryPercent(batter)
            }

            override fun onChargeState(boolean: Boolean?) {
                // A null charge state is ignored and the previous charging UI stays as it was.
                boolean?.let {
                    updateChargeState(isCharging = it)
                }
            }

            override fun onTemperature(temperature: String?) {
                temperatureText?.setText(temperature + StringDecoder.decode(""))
            }

            override fun onVoltage(voltage: String?) {
                voltageText?.setText(voltage + StringDecoder.decode(""))
            }
        })
    }

    override fun onLazyLoad() {

    }

    override fun onResume() {
        super.onResume()
        // Reads a fresh snapshot on every resume so the screen is filled in even before the
        // listener reports anything.
        val batteryInfo = BatteryUtil.getBatteryInfo(requireContext())
        batteryInfo.let {
            // Charging is assumed only when the state string matches the decoded value exactly;
            // any other value shows the not-charging UI.
            val isCharging = it.state == StringDecoder.decode("")
            updateChargeState(isCharging)
            percentText?.setText(it.percent.toString() + "%")
            temperatureText?.setText(it.temperature + StringDecoder.decode(""))
            voltageText?.setText(it.voltage + StringDecoder.decode(""))
            // Overwrites the capacity that onViewCreated set from getBatteryCapacity with this
            // snapshot's maxLevel.
            capacityText?.setText(it.maxLevel.toString() + "")
            updateBatteryPercent(it.percent)
        }
        refreshConsumption()
        //引导领取奖励
        if (!GuideRewardUtils.isFinishGuide()) {
            // Runs on every resume for as long as the guide is unfinished.
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .navigation(requireActivity())
        }
    }

    /**
     * 充电状态跟新
     * @param isCharging 当前是否为充电状态
     */
    private fun updateChargeState(isCharging: Boolean) {
        // Keeps the static icon and the Lottie view mutually exclusive, with exactly one shown for
        // each state.
        if (isCharging) {
            chargeStateText?.text = StringDecoder.decode("")
            noChargingIcon?.let { ViewVisibility.hide(it) }
            lottieView?.let { ViewVisibility.show(it) }
        } else {
            noChargingIcon?.let { ViewVisibility.show(it) }
            lottieView?.let { ViewVisibility.hide(it) }
            chargeStateText?.text = StringDecoder.decode("")
        }
    }

    /**
     * 刷新耗电数值，并设置省电按钮的点击跳转
     */
    private fun refreshConsumption() {
        // 10 * 60 * 1000 = 600,000 ms, a ten-minute window.
        if (isOutOfInterval(10 * 60 * 1000L)) {
            // nextInt(25) yields 0..24, so the displayed figure ranges from 5 to 29.
            val random = Random.nextInt(25) + 5
            consumptionText?.text = "$random" + StringDecoder.decode("")
            ViewVisibility.show(consumptionFlag)
        } else {
            consumptionText?.text = StringDecoder.decode("")
            ViewVisibility.hide(consumptionFlag)
        }
        // The interval is checked again when the click happens, so the chosen route can differ
        // from what the text showed if ten minutes passed meanwhile.
        ViewVisibility.onClick(savePowerText) {
            EventTracker.track(StringDecoder.decode(""))
            if (isOutOfInterval(10 * 60 * 1000L)) {
                StringDecoder.decode("")
                StringDecoder.decode("") + useTimeText?.text
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    .withString(
                        StringDecoder.decode(""),
                        useTimeText?.text.toString()
                    )
                    .navigation(requireActivity())
            } else {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    .navigation(requireActivity())
            }
        }
    }

    /**
     * 距上次打开是否已超过指定时间间隔
     * @param timeBucket 时间间隔（毫秒）
     */
    private fun isOutOfInterval(timeBucket: Long): Boolean {
        // Returns true when Timer.isWithinInterval rejects the stored time for the given window.
        val lastOpentime = PrefsStore.getLong(StringDecoder.decode(""))
        return !Timer.isWithinInterval(
            lastOpentime,
            timeBucket
        )
    }

    override fun onBackPressed(): Boolean {

        return false
    }

    private fun getNowMillis(): Long {
        return TimeUtils.getNowMills()
    }

    private fun getNowString(): String {
        return TimeUtils.getNowString()
    }

    /**
     * 加载并展示流量模块广告
     */
    private fun loadFlowAd() {
        // The lambda runs when the ad is ready; it first shows the container, then shows the ad
        // through adWorker.
        AdLoader2.createAdWorker(requireActivity(), StringDecoder.decode(""), adLayout, {
            ViewVisibility.show(adLayout)
            adWorker?.show(requireActivity())
        }).apply {
            load()
            // The worker is stored after load() is called, so the callback can reach it through
            // the field.
            adWorker = this
        }
    }

    /**
     *  根据实时电量 UI
     */
    private fun updateBatteryPercent(percent: Int) {
        percentText?.let { it.setText(percent.toString() + "%") }
        when {
            // For example, 35 selects the orange drawables. Values above 100 match no branch, so
            // the images keep their previous look, but the use time is still recomputed.
            percent <= 20 -> {
                chargeBackground?.setBackgroundResource(R.drawable.battery_bg_battery_red)
                electricInfoIcon?.setBackgroundResource(R.drawable.battery_bg_power_consumption_red)
            }
            percent in 21..50 -> {
                chargeBackground?.setBackgroundResource(R.drawable.battery_bg_battery_orgnge)
                electricInfoIcon?.setBackgroundResource(R.drawable.battery_bg_power_consumption_orgnge)
            }
            percent in 51..100 -> {
                chargeBackground?.setBackgroundResource(R.drawable.battery_bg_battery_green)
                electricInfoIcon?.setBackgroundResource(R.drawable.battery_bg_power_consumption_green)
            }
        }
        // Runs on every percent update, and each run writes to PrefsStore.
        useTimeText?.setText(computeUseTime(percent))
    }

    /**
     * 计算用电时长
     * @param percent 当前电量
     * @return String
     */
    private fun computeUseTime(percent: Int): String {
        //距上次打开界面超过2小时，清零累计的时长
        val lastTime = PrefsStore.getLong(StringDecoder.decode(""))
        StringDecoder.decode("")
        StringDecoder.decode("") + lastTime + StringDecoder.decode("") + (getNowMillis() - lastTime >= 2 * 60 * 60 * 1000)
        if (getNowMillis() - lastTime >= 2 * 60 * 60 * 1000) {
            PrefsStore.putLong(StringDecoder.decode(""), 0)
        }
        //累计的时长加上按当前电量估算的时长
        val perCount = PrefsStore.getLong(StringDecoder.decode(""))
        StringDecoder.decode("")
        // This is percent × 432,000 ms. For example, 50 gives 21,600,000 ms, which is six hours,
        // and 100 gives twelve hours. Both fit comfortably in an Int.
        val result = percent * 12 * 36000
        StringDecoder.decode("") + perCount + StringDecoder.decode("") + result
        //保存当前时间
        PrefsStore.putLong(StringDecoder.decode(""), getNowMillis())
        StringDecoder.decode("")
        StringDecoder.decode("") + getNowString()

        // Adding the Int estimate to the Long stored value produces a Long, which
        // Timer.formatDuration turns into the displayed text.
        var recordPower = Timer.formatDuration(result + perCount)
        return recordPower
    }
}
