package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import com.obraren.tool.utils.PrefsStore
import com.zensaza.toolwidgets.widgets.CashWidget
import com.zensaza.toolwidgets.widgets.NewsStepWidget
import com.zensaza.toolwidgets.widgets.NewsWidget

/**
 * Adds the cash widget to the home screen (a pin request, Android 8+) and tells which of the
 * app's widgets are placed.
 */
class WidgetBridge {

    /** Asks the launcher to pin the cash widget; onSuccess runs once the request is handed over. */
    fun launch(context: Context, explained: Boolean, onSuccess: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val manager = AppWidgetManager.getInstance(context)
        if (manager.isRequestPinAppWidgetSupported &&
            manager.requestPinAppWidget(ComponentName(context, CashWidget::class.java), null, null)) {
            onSuccess()
        }
    }

    companion object {
        private const val KEY_WIDGET_ADDED = "widget_bridge_added"

        /** A news widget is placed, so it can take a hot title. */
        @JvmStatic
        fun canShowWidget(context: Context): Boolean = isPlaced(context, NewsWidget::class.java)

        /** A news-and-steps widget is placed, so it can take a search title. */
        @JvmStatic
        fun canShowSearch(context: Context): Boolean = isPlaced(context, NewsStepWidget::class.java)

        /** The cash widget is placed, or the app was told so. */
        @JvmStatic
        fun hasWidget(context: Context): Boolean =
            PrefsStore.getBoolean(KEY_WIDGET_ADDED, false) || isPlaced(context, CashWidget::class.java)

        @JvmStatic
        fun setFlag(added: Boolean) {
            PrefsStore.putBoolean(KEY_WIDGET_ADDED, added)
        }

        private fun isPlaced(context: Context, provider: Class<*>): Boolean =
            AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, provider)).isNotEmpty()
    }
}
