package com.quavafen.stepaward.module.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obraren.step_obraren.StringDecoder
import com.quavafen.stepaward.R

/**
 * The app's resident notification (id 30): tapping it opens the app through
 * [NotifyTransplantActivity]. It shows unless [NotifyHelper] finds the app restricted, today's cap
 * reached or the cooldown after the user closed it still running; each showing counts for today.
 */
object NotifyHelper2 {

    const val NOTIFICATION_ID = 30
    private const val CHANNEL_ID = "resident"
    private const val TRANSPLANT_ACTIVITY = "com.quavafen.stepaward.module.notify.NotifyTransplantActivity"

    private var trackingValue = ""

    @JvmStatic
    fun showNotification(context: Context) {
        if (NotifyHelper.isRestrictedStrict(context) || NotifyHelper.shouldShowToday() || NotifyHelper.isCooldownActive()) {
            return
        }
        post(context)
        NotifyHelper.incrementDailyCount()
    }

    /** Posts the notification again, with its content up to date, when it is showing and allowed. */
    @JvmStatic
    fun refreshNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!NotifyHelper.isRestricted(context) && manager.activeNotifications.any { it.id == NOTIFICATION_ID }) {
            post(context)
        }
    }

    /** The content of the notification last shown, for the click and close reports. */
    @JvmStatic
    fun getTrackingValue(): String = trackingValue

    @JvmStatic
    fun getPushData(): String = trackingValue

    @JvmStatic
    fun getNotifyData(): String = trackingValue

    private fun post(context: Context) {
        val app = context.applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, app.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val content = app.getString(R.string.notify_resident_content)
        val notification = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_notify_small)
            .setContentTitle(app.getString(R.string.app_name))
            .setContentText(content)
            .setOngoing(true)
            .setContentIntent(transplantIntent(app))
            .build()
        NotificationManagerCompat.from(app).notify(NOTIFICATION_ID, notification)
        trackingValue = content
    }

    private fun transplantIntent(context: Context): PendingIntent {
        val intent = Intent().setClassName(context, TRANSPLANT_ACTIVITY)
            .putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
