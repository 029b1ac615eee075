/*
 * Notification tap target that acts on a string extra and then closes. If the extra contains the
 * first marker, it opens a page through PageLauncher and tracks an event. If it contains the
 * second, it tracks an event and dismisses the notification. Dismissal records the time, cancels
 * the notification and re-shows it after a cooldown countdown.
 */
package com.quavafen.stepaward.module.notify

import android.view.LayoutInflater
import androidx.core.app.NotificationManagerCompat
import com.quavafen.stepaward.base.activity.BaseBindActivity
import com.quavafen.stepaward.base.utils.EventTracker2
import com.quavafen.stepaward.base.utils.PageLauncher
import com.quavafen.stepaward.base.utils.ktx.countdown
import com.quavafen.stepaward.databinding.ActivityNotifyTransplantBinding
import com.obraren.step_obraren.StringDecoder

class NotifyTransplantActivity : BaseBindActivity<ActivityNotifyTransplantBinding>() {
    // 通知栏点击入口：点开直接跳转，点关直接取消
    override fun initData() {}

    /**
     * Only the first matching marker acts. finish runs on every path, including when the extra is
     * absent.
     */
    private fun handleIntentExtra() {
        if (intent.hasExtra(StringDecoder.decode(""))) {
            val action = intent.getStringExtra(StringDecoder.decode(""))!!
            if (action.contains(StringDecoder.decode(""), false)) {
                PageLauncher.launch(this)
                EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    NotifyHelper2.getTrackingValue(),
                )
            } else if (action.contains(StringDecoder.decode(""), false)) {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    NotifyHelper2.getTrackingValue(),
                )
                dismissNotification()
            }
        }
        finish()
    }

    /**
     * The timestamp is recorded before cancelling, so isCooldownActive reports the cooldown from
     * this moment.
     */
    private fun dismissNotification() {
        // 关闭 → 记录关闭时间戳，取消当前通知，冷却倒计时结束后重新展示
        NotifyHelper.recordLastShown()
        // Only the notification with id 30 is cancelled.
        NotificationManagerCompat.from(this).cancel(30)
        // Ticks are whole seconds: the default 1,800,000 ms gives 1800, and integer division drops
        // leftover milliseconds (90,500 gives 90).
        countdown(
            (NotifyHelper.getCooldownMillis() / 1000).toInt(),
            onTick = { remaining ->
                StringDecoder.decode("")
                StringDecoder.decode("") + remaining + StringDecoder.decode("")
            },
            onFinish = {
                NotifyHelper2.showNotification(this)
            }
        )
    }

    /**
     * All work happens here; initData is empty.
     */
    override fun initView() {
        handleIntentExtra()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityNotifyTransplantBinding {
        return ActivityNotifyTransplantBinding.inflate(inflater)
    }
}
