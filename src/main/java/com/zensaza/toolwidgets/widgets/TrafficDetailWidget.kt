/*
 * Drives a traffic widget that shows two text values, shows or hides a red-packet block by the
 * loaded flag, and makes its whole root clickable. A tap sends ACTION_CLICK back to this provider
 * through a broadcast PendingIntent, and onReceive then starts the main activity and reports an
 * event. ACTION_UPDATE_DATA carries the texts as extras and rebuilds every instance through
 * updateWidget, while onUpdate fills each id with fixed strings.
 */
package com.zensaza.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.StringUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.stepaward.base.utils.EventTracker2
import com.zensaza.toolwidgets.R
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore

import unnamed.AppManagerHolder
import unnamed.AppPrefs

class TrafficDetailWidget : AppWidgetProvider() {

    private val label: String = StringDecoder.decode("")

    companion object {
        @JvmField
        val ACTION_UPDATE_DATA: String = StringDecoder.decode("")
        @JvmField
        val ACTION_CLICK: String = StringDecoder.decode("")
    }

    /**
     * Updating by ComponentName refreshes every placed instance of this provider at once.
     */
    private fun updateWidget(context: Context, useTraffic: String, todayTraffic: String) {
        val views = buildViews(context, useTraffic, todayTraffic)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, TrafficDetailWidget::class.java)
        appWidgetManager.updateAppWidget(componentName, views)
    }

    private fun buildViews(context: Context, useTraffic: String, todayTraffic: String): RemoteViews {
        val remoteViews =
            RemoteViews(context.packageName, R.layout.layout_widget_traffic_use)
        remoteViews.setTextViewText(R.id.tv_use_traffic, useTraffic)
        remoteViews.setTextViewText(R.id.tv_today_traffic, todayTraffic)
        // A true loaded flag hides the red-packet block but keeps its space, because INVISIBLE
        // still takes part in layout.
        if (AppPrefs.getLoadedFlag()) {
            remoteViews.setViewVisibility(R.id.widget_ll_red_packet, View.INVISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.widget_ll_red_packet, View.VISIBLE)
        }
        // The intent targets this provider, so a tap comes back to onReceive instead of opening an
        // activity directly.
        val intent = Intent(context, TrafficDetailWidget::class.java).apply {
            action = ACTION_CLICK
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        PushAutoTrackHelper.hookIntentGetBroadcast(context, 1006, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent under request code 1006 each time
        // views are built.
        val broadcast = PendingIntent.getBroadcast(
            context,
            1006,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE

        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 1006, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        remoteViews.setOnClickPendingIntent(
            R.id.rl_root,
            broadcast
        )

        return remoteViews
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        EventTracker2.trackEvent(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ""
        )
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        PrefsStore.putBoolean(
            StringDecoder.decode(""),
            true
        )
        EventTracker2.trackEvent(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ""
        )
    }

    /**
     * Without a context or an action nothing happens; the click and update checks are independent,
     * so each matching branch runs.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
        val action = intent?.action
        if (action == null) {
            return
        }
        if (StringUtils.equals(action, ACTION_CLICK)) {
            // Starting an activity from a receiver context needs FLAG_ACTIVITY_NEW_TASK.
            val intent = Intent(context, AppManagerHolder.getInstance().getActivityProvider().getMainActivity()
                .javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)

            EventTracker2.trackEvent(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ""
            )
            StringDecoder.decode("")
        }
        if (intent != null) {
            if (StringUtils.equals(action, ACTION_UPDATE_DATA)) {
                val useTraffic = intent.getStringExtra(StringDecoder.decode(""))
                // Both extras are asserted non-null, so a broadcast missing either one throws
                // instead of updating; the saved value fills tv_use_traffic.
                val saveTraffic = intent.getStringExtra(StringDecoder.decode(""))!!
                val todayTraffic = intent.getStringExtra(StringDecoder.decode(""))!!
                updateWidget(context, saveTraffic, todayTraffic)
                StringDecoder.decode("")
            }
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Every id gets the same view built from fixed strings until an ACTION_UPDATE_DATA
        // broadcast arrives; views stays null when context is null.
        appWidgetIds?.forEach {
            val views = context?.run {
                buildViews(this, StringDecoder.decode(""), StringDecoder.decode(""))
            }
            appWidgetManager?.updateAppWidget(it, views)
        }
    }
}
