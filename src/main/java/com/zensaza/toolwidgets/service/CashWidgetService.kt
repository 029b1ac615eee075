/*
 * Keeps a cash widget refreshed from a foreground IntentService driven by RxJava timers. Each
 * start goes foreground in onStartCommand. onHandleIntent then starts a 30-second broadcast timer,
 * adds a 2-second one when getCashPeriod returns 1, and updates every widget id in the intent
 * through CashWidget.updater. Timer state lives in the companion and is shared across starts; only
 * the 2-second subscription is stored for cancelTimer.
 */
package com.zensaza.toolwidgets.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.AppUtils
import com.quavafen.stepaward.base.utils.DateUtils
import com.quavafen.stepaward.base.utils.TimeUtils2
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.CashWidget
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 提现小组件定时更新服务
 *
 */
class CashWidgetService : IntentService(StringDecoder.decode("")) {

    companion object {

        /**
         * Passed to CashWidget.updater for every widget id; nothing here reassigns it, so it stays
         * 2.
         */
        private var widgetType = 2

        private const val CHANNEL_ID = "widget"

        /** The notification that keeps a widget service in the foreground, on its own channel from Android 8. */
        fun foregroundNotification(context: Context): Notification {
            // Channels exist only from API 26, and creating an existing channel id again does not
            // add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN)
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
            }
            return NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.icon_notify_small).build()
        }

        /**
         * Holds only the 2-second subscription from startFrequentUpdate; the 30-second one is
         * never stored here.
         */
        private var refreshDisposable: Disposable? = null

        /**
         * Returns 1 when a window is open and its shown flag for today is still false, else 2.
         * Both keys start with today's formatted date, so the flags start false each day. Between
         * the values for 12 and 18 with the first flag set, only the instant equal to the value
         * for 18 can still give 1, and only when the second flag is false.
         */
        fun getCashPeriod(): Int {
            val todayWidgetShownSpKey = DateUtils.formatCurrentDate() + StringDecoder.decode("")

            val beforeNewWidgetShownSpKey = DateUtils.formatCurrentDate() + StringDecoder.decode("")

            val currentTimeMillis = System.currentTimeMillis()
            val isTodayWidgetShown = PrefsStore.getBoolean(todayWidgetShownSpKey)
            val isBeforeNewWidgetShown = PrefsStore.getBoolean(beforeNewWidgetShownSpKey)

            if (currentTimeMillis in TimeUtils2.getTimeValue(12).toLong()..TimeUtils2.getTimeValue(18).toLong()) {
                //是否已经展示
                if (!isTodayWidgetShown) {
                    return 1
                }
            }
            if (currentTimeMillis >= TimeUtils2.getTimeValue(18).toLong()) {
                //是否已经展示
                if (!isBeforeNewWidgetShown) {
                    return 1
                }
            }
            return 2
        }

        fun startFrequentUpdate(context: Context) {
            // The first tick comes 2 seconds after subscribing and every tick is delivered on the
            // main thread; the tick counter is passed on but never read.
            val timer = Observable.interval(2L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        sendUpdateBroadcast(context, it)
                    }
            // Overwrites any earlier stored subscription without disposing it, so cancelTimer
            // reaches only the latest one.
            storeDisposable(timer)
        }

        //保存定时任务
        fun storeDisposable(timer: Disposable?) {
            refreshDisposable = timer
        }

        fun startSlowUpdate(context: Context) {
            // Not stored anywhere, so cancelTimer cannot stop it, and each onHandleIntent adds one
            // more 30-second timer.
            val timer = Observable.interval(30L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        sendRefreshBroadcast(context, it)
                    }
        }

        //结束定时任务
        fun cancelTimer() {
            // Does nothing if no timer was stored; the disposed subscription stays in
            // refreshDisposable afterwards.
            getTimer()?.dispose()
        }

        fun getTimer() = refreshDisposable

        private fun sendUpdateBroadcast(context: Context, l: Long?) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            val intent = Intent().apply {
                action = StringDecoder.decode("")
                // From Android 8, manifest receivers no longer get implicit broadcasts, so the
                // intent names a component in this app's package.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    component = ComponentName(AppUtils.getAppPackageName(),
                            StringDecoder.decode(""))
                }
            }
            context.sendBroadcast(intent)
        }

        private fun sendRefreshBroadcast(context: Context, l: Long?) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            val intent = Intent().apply {
                action = StringDecoder.decode("")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    component = ComponentName(AppUtils.getAppPackageName(),
                            StringDecoder.decode(""))
                }
            }
            context.sendBroadcast(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // Runs before the widget-id check, so a slow timer starts even for an intent that carries
        // no ids.
        startSlowUpdate(this)

        val appWidgetManager = AppWidgetManager.getInstance(this)
        // Without the id array, no widget is updated and the frequent timer is not started.
        val widgetIds = intent?.getIntArrayExtra(StringDecoder.decode("")) ?: return
        if(getCashPeriod() == 1){
            StringDecoder.decode("")
            StringDecoder.decode("")
            startFrequentUpdate(applicationContext)
        }

        widgetIds.forEach { widgetId ->
            CashWidget.updater.updateWidget(this,
                    widgetType, appWidgetManager, widgetId)

        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Goes foreground before super queues the intent for onHandleIntent, so the notification
        // is already showing before any work runs.
        startForeground(99, foregroundNotification(this))
        StringDecoder.decode("")
        StringDecoder.decode("")
        return super.onStartCommand(intent, flags, startId)

    }
}
