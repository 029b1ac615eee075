/*
 * Drives a home-screen widget that shows either a headline taken from a JSON list or a step count,
 * and turns taps on it into activity launches. buildRemoteViews picks the layout. bindNewsViews
 * fills the news layout when AppPrefs reports no loaded flag and a non-empty cached token;
 * otherwise the step layout is used. bindNewsViews parses AppConfig.token() into BaiduInfoDataNew
 * items, picks one, and wires click broadcasts back to this same provider. onReceive then maps
 * those broadcasts to starting the activity held by AppManagerHolder. A refresh broadcast goes
 * through pushWidgetUpdate, which pushes the views and, eight seconds later, re-inserts the title
 * animation layout using currentTitle.
 */
package com.zensaza.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.quavafen.stepaward.base.utils.NetUtil
import com.quavafen.stepaward.base.utils.TrackUtils
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.data.BaiduInfoDataNew
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.BackgroundExecutor
import com.obraren.tool.utils.PrefsStore

import kotlin.random.Random

import unnamed.AppConfig
import unnamed.AppManagerHolder
import unnamed.AppPrefs
import unnamed.WidgetRefresher

class NewsStepWidget : AppWidgetProvider() {

    companion object {
        private val widgetLogTag = StringDecoder.decode("")
        @JvmField
        val refreshAction = StringDecoder.decode("")
        @JvmField
        val newsClickAction = StringDecoder.decode("")
        @JvmField
        val stepClickAction = StringDecoder.decode("")
        @JvmField
        val stepExtraKey = StringDecoder.decode("")
        @JvmField
        val titleExtraKey = StringDecoder.decode("")
        private val updateAction = StringDecoder.decode("")
    }

    /**
     * Index of the last headline shown; it stays 0 until a randomized bind sets it, so a
     * non-random bind on a fresh instance shows the first item.
     */
    private var currentIndex = 0
    /**
     * Title last bound by bindNewsViews; showTitleAnimation reads it later, so it keeps its empty
     * default if the step layout was built instead.
     */
    private var currentTitle = ""

    /**
     * Returns a uniform value in 0 until i, e.g. i = 5 gives 0..4; an empty range throws, so
     * callers must pass a positive size, which bindNewsViews ensures by returning early on an
     * empty list.
     */
    private fun randomIndex(i: Int): Int = (0 until i).random(Random.Default)

    /**
     * Fills the news layout in place; on a missing token or a null or empty parsed list it returns
     * without touching views, leaving the layout's defaults.
     */
    private fun bindNewsViews(
        context: Context,
        randomize: Boolean,
        views: RemoteViews
    ) {
        StringDecoder.decode("")

        val jsonStr = AppConfig.token()
        if (jsonStr.isNullOrEmpty()) {
            StringDecoder.decode("")
            return
        }

        val list: List<BaiduInfoDataNew>? =
            JSON.parseArray(jsonStr, BaiduInfoDataNew::class.java)

        if (list.isNullOrEmpty()) {
            StringDecoder.decode("")
            return
        }

        if (!list.isEmpty() && list.size > 0) {
            // With randomize the pick is stored in currentIndex, so later non-random binds repeat
            // the same headline; otherwise the stored index is reused as is.
            val idx = if (randomize) {
                val ri = randomIndex(list.size)
                currentIndex = ri
                ri
            } else {
                currentIndex
            }

            StringDecoder.decode("") + idx
            StringDecoder.decode("") + list[idx].hotTitle

            currentTitle = list[idx].hotTitle

            views.setViewVisibility(R.id.widget_root_view, View.VISIBLE)
            views.setTextViewText(R.id.tv_news_title, list[idx].hotTitle)

            val intentNews = Intent(context, NewsStepWidget::class.java).apply {
                action = newsClickAction
                putExtra(titleExtraKey, list[idx].hotTitle)
                putExtra(stepExtraKey, 0)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Request codes 1004, 1005 and 1006 keep the three PendingIntents apart even where the
            // Intents match, as the two news taps do; FLAG_CANCEL_CURRENT replaces an older one so
            // its title extra is current, and FLAG_IMMUTABLE supplies the mutability flag newer
            // Android releases require.
            val newsPending = PendingIntent.getBroadcast(
                context, 1004, intentNews,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.ll_news, newsPending)

            val intentHot = Intent(context, NewsStepWidget::class.java).apply {
                action = newsClickAction
                putExtra(titleExtraKey, list[idx].hotTitle)
                putExtra(stepExtraKey, 0)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val hotPending = PendingIntent.getBroadcast(
                context, 1005, intentHot,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.ll_hot_news, hotPending)

            val intentStep = Intent(context, NewsStepWidget::class.java).apply {
                action = stepClickAction
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val stepPending = PendingIntent.getBroadcast(
                context, 1006, intentStep,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.ll_step, stepPending)

        }
    }

    /**
     * Updates every widget of this provider at once through its ComponentName rather than per id.
     */
    private fun pushWidgetUpdate(context: Context, steps: Int) {
        val remote = buildRemoteViews(context, steps)
        val mgr = AppWidgetManager.getInstance(context)
        mgr.updateAppWidget(
            ComponentName(context, NewsStepWidget::class.java), remote
        )
        // After 8000 ms the same RemoteViews object is modified and pushed again, reading
        // currentTitle from this instance at that moment.
        BackgroundExecutor.postDelayed({
            showTitleAnimation(context, remote)
        }, 8000L)
    }

    /**
     * Clears ll_news_title before inflating a fresh layout_news_title_anim into it, so children do
     * not pile up across calls, then sets the title text again so it shows after the swap.
     */
    private fun showTitleAnimation(context: Context, views: RemoteViews) {
        val wrapper = RemoteViews(
            context.packageName, R.layout.layout_news_title_anim
        )
        views.removeAllViews(R.id.ll_news_title)
        views.addView(R.id.ll_news_title, wrapper)
        views.setTextViewText(R.id.tv_news_title, currentTitle)
        val mgr = AppWidgetManager.getInstance(context)
        mgr.updateAppWidget(
            ComponentName(context, NewsStepWidget::class.java), views
        )
    }

    /**
     * News is chosen only when AppPrefs.loadedFlag() is false and the cached token is non-empty,
     * e.g. flag false with a token present gives news; any other combination gives the step
     * layout.
     */
    private fun buildRemoteViews(context: Context, steps: Int): RemoteViews {
        var views = RemoteViews(context.packageName, R.layout.layout_news_step)
        if (!AppPrefs.loadedFlag() && !TextUtils.isEmpty(AppPrefs.cachedToken())) {
            bindNewsViews(context, true, views)
        } else {
            views = buildStepViews(context, steps)
        }
        // If this callback runs before the return, the step layout replaces whatever was chosen
        // above; if it runs later, reassigning the local has no effect on the views already
        // returned.
        NetUtil.checkReviewStatus(null) {
            views = buildStepViews(context, steps)
        }
        return views
    }

    /**
     * Separate layout showing only the step count as text, e.g. steps 0 shows "0"; both callers
     * here pass 0.
     */
    private fun buildStepViews(context: Context, steps: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_widget_exit_step)
        views.setTextViewText(R.id.tv_step, steps.toString())
        return views
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        TrackUtils.track(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), "")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Records in PrefsStore that a widget of this provider was added; onDisabled does not
        // clear it.
        PrefsStore.putBoolean(StringDecoder.decode(""), true)
        TrackUtils.track(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), "")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // super.onReceive first dispatches the standard widget broadcasts to onUpdate, onEnabled
        // and the rest; the checks below then handle this provider's own actions, and a null
        // intent or action ends here.
        super.onReceive(context, intent)
        val action = intent?.action ?: return
        StringDecoder.decode("") + action

        // Launches the activity class held by AppManagerHolder, forwarding the tapped headline and
        // step count; FLAG_ACTIVITY_NEW_TASK is needed because a receiver context has no task.
        if (StringUtils.equals(action, newsClickAction)) {
            val mainCls = AppManagerHolder.get().activityHolder().target().javaClass
            val mainIntent = Intent(context, mainCls).apply {
                putExtra(StringDecoder.decode(""), true)
                putExtra(titleExtraKey, intent?.getStringExtra(titleExtraKey))
                putExtra(stepExtraKey, intent?.getIntExtra(stepExtraKey, 0) ?: 0)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(mainIntent)
            StringDecoder.decode("")
        }

        // Opens the same activity with no extras and records a tracking event.
        if (StringUtils.equals(action, stepClickAction)) {
            val mainCls = AppManagerHolder.get().activityHolder().target().javaClass
            context.startActivity(Intent(context, mainCls).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            TrackUtils.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), "")
            StringDecoder.decode("")
        }

        // Refresh rebuilds and pushes views with a step count of 0, which also schedules the
        // delayed title animation.
        if (StringUtils.equals(action, refreshAction)) {
            pushWidgetUpdate(context, 0)
            StringDecoder.decode("")
        }

        // A further decoded action re-initialises WidgetRefresher when a widget is present.
        if (StringUtils.equals(action, StringDecoder.decode(""))) {
            StringDecoder.decode("")
            WidgetRefresher.initIfWidgetPresent(context)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets its own freshly built views, so with the news layout every widget instance
        // draws its own random headline.
        for (id in appWidgetIds) {
            StringDecoder.decode("") + id
            val views = buildRemoteViews(context, 0)
            appWidgetManager.updateAppWidget(id, views)
        }
    }
}
