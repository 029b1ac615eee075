package com.zensaza.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.service.CashWidgetService
import com.obraren.step_obraren.StringDecoder

/**
 * The cash (withdrawal) widget. CashWidgetService keeps it fresh: placing or updating it starts
 * the service with the widget ids, and the service draws each one through [updater].
 */
class CashWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // the extra key is the one CashWidgetService reads
        val intent = Intent(context, CashWidgetService::class.java)
            .putExtra(StringDecoder.decode(""), appWidgetIds)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    class Updater {
        /** Type 1 is the withdrawal window (noon to night, once a day); other types show the plain cash text. */
        fun updateWidget(context: Context, type: Int, appWidgetManager: AppWidgetManager, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.layout_widget_cash)
            views.setTextViewText(R.id.tv_cash_title,
                context.getString(if (type == 1) R.string.widget_cash_window else R.string.widget_cash_plain))
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launch != null) {
                views.setOnClickPendingIntent(R.id.rl_root,
                    PendingIntent.getActivity(context, 93, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

    companion object {
        @JvmField
        val updater = Updater()

        /** The name the widget goes by in events. */
        @JvmStatic
        fun widgetKey(): String = CashWidget::class.java.simpleName
    }
}
