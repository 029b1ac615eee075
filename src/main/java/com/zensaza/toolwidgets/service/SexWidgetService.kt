/*
 * Runs a foreground IntentService that refreshes SexWidget from onStartCommand, and supplies the
 * widget's daily text. getDailyText keeps a per-day shown flag and a stored date string in
 * PrefsStore. It clears the flag whenever the date changes, then picks one of three texts from
 * that flag and the time of day.
 */
package com.zensaza.toolwidgets.service

import android.app.IntentService
import android.content.Intent

import com.blankj.utilcode.util.TimeUtils
import com.quavafen.stepaward.base.utils.TimeUtils2
import com.zensaza.toolwidgets.widgets.SexWidget
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore

class SexWidgetService : IntentService(StringDecoder.decode("")) {

    companion object {

        fun getDailyText(): String {
            val dateFormat = TimeUtils.getSafeDateFormat(StringDecoder.decode(""))
            val timeSpPrefix = TimeUtils.getNowString(dateFormat)

            // On the first call of a new day, or when no date was ever stored, the shown flag is
            // cleared before it is read, so that call sees false.
            if (PrefsStore.getString(StringDecoder.decode("")) != timeSpPrefix) {
                PrefsStore.putBoolean(StringDecoder.decode(""), false)
            }
            val isTodayWidgetShown = PrefsStore.getBoolean(StringDecoder.decode(""))
            val currentTimeMiillis = System.currentTimeMillis()

            // Today's date is written on every call, so the reset above fires at most once per
            // day.
            PrefsStore.putString(StringDecoder.decode(""), timeSpPrefix)
            // Each branch is a block whose value is its last expression; the earlier decode
            // results in it are discarded.
            return if (isTodayWidgetShown) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
            } else {
                // An inclusive range from the value for 12 to the value for 24; any time outside
                // it takes the final branch.
                if (currentTimeMiillis in TimeUtils2.getTimeValue(12).toLong()..TimeUtils2.getTimeValue(24).toLong()) {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
            }
        }

    }

    /**
     * 标签
     */
    private val label = StringDecoder.decode("")

    override fun onDestroy() {
        super.onDestroy()
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    override fun onHandleIntent(intent: Intent?) {
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Uses CashWidgetService's channel and id 99, then updates SexWidget on the main thread
        // before super queues the intent.
        startForeground(99, CashWidgetService.foregroundNotification(this))
        StringDecoder.decode("")
        StringDecoder.decode("")

        SexWidget.widgetUpdater.update(this)

        return super.onStartCommand(intent, flags, startId)
    }
}
