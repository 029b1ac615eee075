/*
 * Gates and bookkeeping for a notification, kept in PrefsStore: a daily show count with its limit,
 * a last-shown timestamp with a cooldown, restriction checks, and a one-off configuration request.
 * shouldShowToday reads the count and the stored day that incrementDailyCount writes.
 * isCooldownActive measures time since recordLastShown against getCooldownMillis. TimeCallback
 * stores the fetched configuration when the request succeeds.
 */
package com.quavafen.stepaward.module.notify

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.rn.io.utils.RestrictionUtils
import com.quavafen.stepaward.business.net.bean.NotificationTime
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.PrefsStore
import unnamed.AppPrefs

/**
 * 通知展示相关：冷却检查、每日次数限制、限制检查、配置拉取
 */
object NotifyHelper {

    /** 判断今日展示次数是否已达上限（每日上限默认 12 次） */
    fun shouldShowToday(): Boolean {
        // An unset limit falls back to 12; an unset count reads as the store's default.
        val todayCount = PrefsStore.getInt(StringDecoder.decode(""))
        val dailyLimit = PrefsStore.getInt(StringDecoder.decode(""), 12)
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringDecoder.decode("")))
        val lastDay = PrefsStore.getString(StringDecoder.decode(""))

        // The count matters only when the stored day equals today's formatted date, and the result
        // is true once the limit is reached: count 12, limit 12 on the same day gives true, while
        // yesterday's date gives false whatever the count.
        val result = if (today == lastDay) {
            StringDecoder.decode("")
            StringDecoder.decode("") + todayCount + StringDecoder.decode("") + dailyLimit
            todayCount >= dailyLimit
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("") + lastDay + StringDecoder.decode("") + today + StringDecoder.decode("")
            false
        }
        return result
    }

    /** 记录上次关闭/展示的时间戳 */
    fun recordLastShown() {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // isCooldownActive subtracts this wall-clock value from the current time.
        PrefsStore.putLong(StringDecoder.decode(""), TimeUtils.getNowMills())
    }

    /** 限制检查：AppPrefs 标记或设备检查任一成立即受限 */
    fun isRestricted(context: Context): Boolean {
        // `||` short-circuits, so when the loaded flag is true RestrictionUtils is not consulted
        // for the result.
        val result = AppPrefs.getLoadedFlag() || RestrictionUtils.isRestricted(context)
        StringDecoder.decode("")
        StringDecoder.decode("") +
                AppPrefs.getLoadedFlag() + StringDecoder.decode("") +
                RestrictionUtils.isRestricted(context) + " "
        return result
    }

    /** 冷却检查：距上次记录是否仍在冷却时间内 */
    fun isCooldownActive(): Boolean {
        val now = TimeUtils.getNowMills()
        val lastShown = PrefsStore.getLong(StringDecoder.decode(""))
        val diff = now - lastShown
        // A stored 0 means nothing was recorded, so there is no cooldown. Example: now 10,000,000,
        // last 9,000,000, diff 1,000,000 < 1,800,000 gives true; a negative diff after a clock
        // change also gives true.
        val result = diff < getCooldownMillis() && lastShown != 0L
        StringDecoder.decode("")
        StringDecoder.decode("") + now + StringDecoder.decode("") + lastShown + StringDecoder.decode("") + diff + StringDecoder.decode("") + getCooldownMillis() + " " + result + StringDecoder.decode("") + lastShown
        return result
    }

    /** 限制检查（另查 AppPrefs 的场景开关） */
    fun isRestrictedStrict(context: Context): Boolean {
        // Any one of the three flags being true restricts; checks stop at the first true one.
        val result = AppPrefs.getLoadedFlag() || AppPrefs.getSceneEnabled() || RestrictionUtils.isRestricted(context)
        StringDecoder.decode("")
        StringDecoder.decode("") +
                AppPrefs.getLoadedFlag() + StringDecoder.decode("") +
                AppPrefs.getSceneEnabled() + StringDecoder.decode("") +
                RestrictionUtils.isRestricted(context) + " "
        return result
    }

    /** 获取冷却时间（毫秒），默认 30 分钟 */
    fun getCooldownMillis(): Long =
        PrefsStore.getLong(StringDecoder.decode(""), 30 * 60 * 1000L)

    /** 更新每日计数（跨天重置为 1） */
    fun incrementDailyCount() {
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringDecoder.decode("")))
        val lastDay = PrefsStore.getString(StringDecoder.decode(""))
        // On a new day the date is written first and counting restarts at 1; on the same day a
        // stored 5 becomes 6.
        val count = if (today == lastDay) {
            PrefsStore.getInt(StringDecoder.decode("")) + 1
        } else {
            PrefsStore.putString(StringDecoder.decode(""), today)
            1
        }
        StringDecoder.decode("")
        StringDecoder.decode("") + count
        PrefsStore.putInt(StringDecoder.decode(""), count)
    }

    /** 拉取通知配置：本地尚无记录时才请求 */
    fun fetchNotificationTime() {
        // The request goes out only while the stored long reads 0. It runs asynchronously through
        // enqueue, so this returns before any result is saved.
        if (PrefsStore.getLong(StringDecoder.decode("")) == 0L) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            NetworkClient.newCall(
                RequestFactory.buildRequest(StringDecoder.decode(""))
            ).enqueue(TimeCallback())
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }
    }

    /**
     * Failures are ignored, so nothing is stored and a later fetch can try again.
     */
    internal class TimeCallback : IResponse<NotificationTime> {
        override fun onSuccess(data: NotificationTime?) {
            saveNotificationTime(data)
        }

        override fun onFailure(errorCode: String?, errMsg: String?) {
        }

        private fun saveNotificationTime(time: NotificationTime?) {
            // Null data is dropped; timestamp is stored as a Long and dayTimes as an Int.
            if (time != null) {
                StringDecoder.decode("")
                StringDecoder.decode("") + time.timestamp
                StringDecoder.decode("")
                StringDecoder.decode("") + time.dayTimes
                PrefsStore.putLong(StringDecoder.decode(""), time.timestamp.toLong())
                PrefsStore.putInt(StringDecoder.decode(""), time.dayTimes)
            }
        }
    }
}
