package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.service.SexWidgetService

/** A widget with one text a day; SexWidgetService draws it through [widgetUpdater]. */
class SexWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val intent = Intent(context, SexWidgetService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    class Updater {
        /** Shows today's text on every placed widget. */
        fun update(context: Context) {
            val views = RemoteViews(context.packageName, R.layout.layout_widget_sex)
            views.setTextViewText(R.id.tv_daily_text, SexWidgetService.getDailyText())
            AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, SexWidget::class.java), views)
        }
    }

    companion object {
        @JvmField
        val widgetUpdater = Updater()
    }
}
