/*
 * Drives a home-screen widget that shows a count text and a red-packet area, and that opens the
 * app's main page when tapped. buildRemoteViews is the one place the layout is filled: it sets the
 * text, hides the red-packet area when AppPrefs reports the loaded flag, and binds a click
 * broadcast back to this provider with ACTION_CLICK. onReceive handles that click by starting the
 * main page and tracking an event. It also handles ACTION_UPDATE_ACCOUNT by pushing the
 * EXTRA_ACCOUNT value to the widget through updateWidget. onUpdate rebuilds each widget id with a
 * default count.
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
import com.quavafen.stepaward.base.utils.EventTracker2
import com.zensaza.toolwidgets.R
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore
import unnamed.AppManagerHolder
import unnamed.AppPrefs

class TrafficRedPacketWidget : AppWidgetProvider() {
    private val tag = StringDecoder.decode("")

    private fun updateWidget( context: Context, count: String? ){
        val remoteViews = buildRemoteViews(context, count)

        // The ComponentName overload makes the same views replace every placed instance of this
        // provider, not one id.
        val componentName = ComponentName(context, TrafficRedPacketWidget::class.java)
        val awm = AppWidgetManager.getInstance(context)
        awm.updateAppWidget(componentName, remoteViews)

    }

    private fun buildRemoteViews(context: Context,count: String?): RemoteViews {
        val remoteViews = RemoteViews(context.getPackageName(), R.layout.layout_widget_traffic_red_packet)
       remoteViews.setTextViewText(R.id.widget_tv_account,count + StringDecoder.decode(""))
        if(AppPrefs.getLoadedFlag()){
            // INVISIBLE rather than GONE keeps the area's space, so the layout does not shift when
            // it is hidden.
            remoteViews.setViewVisibility(R.id.widget_ll_red_packet, View.INVISIBLE)
        }else{
            remoteViews.setViewVisibility(R.id.widget_ll_red_packet, View.VISIBLE)
        }
        val intent = Intent(context, TrafficRedPacketWidget::class.java)
        intent.action = ACTION_CLICK
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // FLAG_CANCEL_CURRENT drops any existing PendingIntent that matches request code 1006 and
        // this intent before a new one is made, and FLAG_IMMUTABLE stops the widget host from
        // filling in the intent.
        val flag = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent =
            PendingIntent.getBroadcast(context, 1006, intent, flag)
        remoteViews.setOnClickPendingIntent(R.id.rl_root,pendingIntent)
        return remoteViews
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        EventTracker2.track(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), ""
        )
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // onEnabled runs when the first instance is placed, so the stored boolean is set to true
        // at that point.
        PrefsStore.putBoolean(StringDecoder.decode(""), true)
        EventTracker2.track(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), ""
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) {
            return
        }
        // A null intent, or one with no action, ends handling here after the base class has
        // already seen it.
        val action = intent?.action ?: return
        if( StringUtils.equals(action, ACTION_CLICK)){
            // The main page class is looked up at tap time. FLAG_ACTIVITY_NEW_TASK is needed
            // because a receiver's context has no activity task to start into.
            val cls: Class<*> = AppManagerHolder.getApplicationAdapter().getPageProvider().getMainPage().javaClass
            context.startActivity(Intent(context, cls ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            EventTracker2.track(
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""
            )
            StringDecoder.decode("")
        }
        if( StringUtils.equals(action, ACTION_UPDATE_ACCOUNT)){
            val count = intent?.getStringExtra(EXTRA_ACCOUNT)
            // A broadcast without the EXTRA_ACCOUNT string changes nothing.
            count?.let {
                updateWidget(context, count)
            }
            StringDecoder.decode("")
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds?.forEach {
            // Each id gets freshly built views. With a null context the views are null and are
            // still passed to updateAppWidget.
            val remoteViews = context?.let { context ->
                buildRemoteViews(context, StringDecoder.decode(""))
            }
            appWidgetManager?.updateAppWidget(it, remoteViews)
        }
    }

    /**
     * These are exposed as JvmFields so that Java code can send the update broadcast with the same
     * action and extra keys that onReceive compares against.
     */
    companion object {
        /** 更新数据 */
        @JvmField
        val ACTION_UPDATE_ACCOUNT = StringDecoder.decode("")
        @JvmField
        val ACTION_CLICK = StringDecoder.decode("")
        @JvmField
        val EXTRA_ACCOUNT = StringDecoder.decode("")

    }
}
