/*
 * Drives a home-screen news widget that shows two headlines with rounded thumbnails, or a fallback
 * layout that shows a number. Broadcasts reach onReceive and are matched against the companion
 * action strings: a click opens the host launcher activity, while the refresh and switch actions
 * rebuild the views through refreshWidget. buildWidgetViews chooses the layout from AppPrefs
 * flags. bindNewsItems fills it from a JSON list, sets click intents and starts two image loads,
 * and the widget is pushed again once both images are in. After each refresh, a title animation is
 * swapped into the same RemoteViews 8 seconds later.
 */
package com.zensaza.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.stepaward.base.utils.EventTracker2
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.data.BaiduInfoDataNew
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.BackgroundExecutor
import com.obraren.tool.utils.PrefsStore
import kotlin.random.Random
import unnamed.AppConfig
import unnamed.AppManagerHolder
import unnamed.AppPrefs
import unnamed.ImageTarget
import unnamed.WidgetRefresher

class NewsWidget : AppWidgetProvider() {

    /**
     * Set to true by the Glide callbacks and never reset in this class; the widget is pushed again
     * only once both flags are true.
     */
    private var firstImageLoaded: Boolean = false;
    private var secondImageLoaded: Boolean = false;

    /**
     * super.onReceive first dispatches the standard widget broadcasts to onUpdate, onEnabled and
     * onDisabled; the checks below are separate ifs, not else-ifs.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent or null action stops here, after the standard dispatch has already run.
        val action = intent?.action ?: return
        StringDecoder.decode("") + action

        // A news click starts the launcher activity with the title and index taken from the
        // clicked PendingIntent; FLAG_ACTIVITY_NEW_TASK is needed because a receiver Context is
        // not an Activity.
        if (StringUtils.equals(action, ACTION_NEWS_CLICK)) {
            val launcherActivityClz = AppManagerHolder.getInstance().hostManager.launcherActivity.javaClass
            val launcherIntent = Intent(context, launcherActivityClz)
            launcherIntent.putExtra(StringDecoder.decode(""), true)
            launcherIntent.putExtra(EXTRA_TITLE, intent?.getStringExtra(EXTRA_TITLE))
            // A missing index extra falls back to 0.
            launcherIntent.putExtra(EXTRA_INDEX, intent?.getIntExtra(EXTRA_INDEX, 0) ?: 0)
            launcherIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(launcherIntent)
            StringDecoder.decode("")
        }

        // A refresh always passes 0, which the fallback layout shows as its step text.
        if (StringUtils.equals(action, ACTION_REFRESH)) {
            refreshWidget(context, 0)
            StringDecoder.decode("")
        }

        // This action hands off to WidgetRefresher.initIfWidgetPresent instead of rebuilding views
        // here.
        if (StringUtils.equals(action, StringDecoder.decode(""))) {
            StringDecoder.decode("")
            WidgetRefresher.initIfWidgetPresent(context)
        }

        // The int extra defaults to 0 and becomes the number that the fallback layout displays.
        if (ACTION_SWITCH_NEWS == intent?.action) {
            val i = intent!!.getIntExtra(StringDecoder.decode(""), 0);
            StringDecoder.decode("") + i
            refreshWidget(context, i)
        } else {
            StringDecoder.decode("")
        }
    }

    /**
     * Runs when the first instance is placed: it stores a boolean preference and sends a tracking
     * event.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        PrefsStore.putBoolean(StringDecoder.decode(""), true)
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "")
    }

    /**
     * Runs when the last instance is removed; it sends only a tracking event.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), "")

    }

    /**
     * Every id gets its own freshly built RemoteViews with index 0, so each id also starts its own
     * pair of image loads.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            StringDecoder.decode("") + it

            val widgetViews = buildWidgetViews(context, 0);
            appWidgetManager.updateAppWidget(it, widgetViews)
        }
    }

    /**
     * In the news layout, index is ignored; bindNewsItems may return early and leave that layout
     * unfilled.
     */
    private fun buildWidgetViews(context: Context, index: Int): RemoteViews {
        var remoteViews = RemoteViews(context.packageName, R.layout.layout_news_widget)

        // Any one condition selects the fallback layout, for example an empty cached token even
        // when news data exists.
        if (AppPrefs.isLoadedFlag() || TextUtils.isEmpty(AppPrefs.getCachedToken()) || AppPrefs.isSceneEnabled()) {
            remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_exit_step)
            remoteViews.setTextViewText(R.id.tv_step, index.toString())
        } else {
            bindNewsItems(context, remoteViews)
        }



        return remoteViews;
    }

    /**
     * The update targets every instance of this provider through its ComponentName, not a single
     * id.
     */
    private fun refreshWidget(context: Context, index: Int) {
        val widgetViews = buildWidgetViews(context, index);
        AppWidgetManager.getInstance(context).updateAppWidget(
                ComponentName(context, NewsWidget::class.java),
                widgetViews)

        // 启动定时任务播放动画
        BackgroundExecutor.postDelayed({ playTitleAnimation(context, widgetViews) }, 8000)


    }

    /**
     * It reuses the RemoteViews object from refreshWidget, so any bitmaps the image callbacks have
     * set by then are sent again. Calling removeAllViews first keeps repeated runs from stacking
     * animation layouts inside rl_title1.
     */
    private fun playTitleAnimation(context: Context, widgetViews: RemoteViews) {
        val playingAnimRv = RemoteViews(context.packageName, R.layout.layout_news_title_anim)
        widgetViews.removeAllViews(R.id.rl_title1)
        widgetViews.addView(R.id.rl_title1, playingAnimRv)
        AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, NewsWidget::class.java),
                widgetViews)
    }

    private fun bindNewsItems(context: Context, widgetViews: RemoteViews) {
        StringDecoder.decode("")
        // The news list is read as a JSON array string from AppConfig.getToken(); null or empty
        // input leaves the layout as inflated.
        val str = AppConfig.getToken();
        if (str == null || str.isEmpty()) {
            StringDecoder.decode("")
            return
        }
        // fastjson's parseArray can yield null, so null and an empty list are both treated as no
        // data.
        val newsItems: List<BaiduInfoDataNew>? = JSON.parseArray(str, BaiduInfoDataNew::class.java)
        if (newsItems == null || newsItems.isEmpty()) {
            StringDecoder.decode("")
            return
        }

        if (newsItems.isNotEmpty() && newsItems.size > 0) {
            // With a single item, both rows show the same story, because the pair is (0, 0).
            val pickRandomIndexPair = pickRandomIndexPair(newsItems.size)
            val index1 = pickRandomIndexPair.first
            val index2 = pickRandomIndexPair.second
            StringDecoder.decode("") + index1 + StringDecoder.decode("") + index2
            StringDecoder.decode("") + newsItems[index1].hotTitle + StringDecoder.decode("") + newsItems[index1].hotImage
            StringDecoder.decode("") + newsItems[index2].hotTitle + StringDecoder.decode("") + newsItems[index2].hotImage

            // 显示数据
            widgetViews.setViewVisibility(R.id.widget_root_view, View.VISIBLE)
            widgetViews.setTextViewText(R.id.tv_news_title1, newsItems[index1].hotTitle)
            StringDecoder.decode("") + newsItems[index1].hotImage
            // Glide decodes a bitmap with 12-pixel rounded corners and delivers it later through
            // the ImageTarget callback, after this method has returned.
            Glide.with(context)
                    .asBitmap()
                    .load(newsItems[index1].hotImage)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
                    .into(object : ImageTarget<Bitmap>() {
                        // The callback writes into the RemoteViews captured here, and the widget
                        // is pushed only when the other image has also arrived.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            firstImageLoaded = true;
                            widgetViews.setImageViewBitmap(R.id.iv_news_img1, resource)
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                            if (firstImageLoaded && secondImageLoaded) {
                                AppWidgetManager.getInstance(context)
                                        .updateAppWidget(ComponentName(context, NewsWidget::class.java), widgetViews)
                            }
                        }
                    })



            // Each click is a broadcast back to this provider. The request codes 1000, 1001 and
            // 1002 keep the three PendingIntents distinct, because intents that differ only in
            // extras would otherwise match and return one PendingIntent with the first extras.
            val intent1 = Intent(context, NewsWidget::class.java)
            intent1.action = ACTION_NEWS_CLICK
            intent1.putExtra(EXTRA_TITLE, newsItems[index1].hotTitle)
            intent1.putExtra(EXTRA_INDEX, 0)
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The PushAutoTrackHelper calls receive the same context, request code, intent and
            // flag as the getBroadcast call they surround.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 1000, intent1, Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_IMMUTABLE sets the mutability that Android 12+ targets must declare for
            // PendingIntents.
            val pendingIntent1 = PendingIntent.getBroadcast(context, 1000, intent1, Intent.FLAG_ACTIVITY_NEW_TASK or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent1, context, 1000, intent1, Intent.FLAG_ACTIVITY_NEW_TASK)
            widgetViews.setOnClickPendingIntent(R.id.rl_content1, pendingIntent1)

            val intent2 = Intent(context, NewsWidget::class.java)
            intent2.action = ACTION_NEWS_CLICK
            intent2.putExtra(EXTRA_TITLE, newsItems[index2].hotTitle)
            intent2.putExtra(EXTRA_INDEX, 0)
            intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 1001, intent2, Intent.FLAG_ACTIVITY_NEW_TASK)
            val pendingIntent2 = PendingIntent.getBroadcast(context, 1001, intent2, Intent.FLAG_ACTIVITY_NEW_TASK or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent2, context, 1001, intent2, Intent.FLAG_ACTIVITY_NEW_TASK)
            widgetViews.setOnClickPendingIntent(R.id.rl_content2, pendingIntent2)

            // The header click carries the second item's title with index 1, unlike the two rows,
            // which send 0.
            val intent = Intent(context, NewsWidget::class.java)
            intent.action = ACTION_NEWS_CLICK
            intent.putExtra(EXTRA_TITLE, newsItems[index2].hotTitle)
            intent.putExtra(EXTRA_INDEX, 1)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 1002, intent, Intent.FLAG_ACTIVITY_NEW_TASK)
            val headerPendingIntent = PendingIntent.getBroadcast(context, 1002, intent, Intent.FLAG_ACTIVITY_NEW_TASK or PendingIntent.FLAG_IMMUTABLE)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(headerPendingIntent, context, 1002, intent, Intent.FLAG_ACTIVITY_NEW_TASK)
            widgetViews.setOnClickPendingIntent(R.id.widget_rl_header, headerPendingIntent)


            // hotCount goes through toInt() before display, so the count is shown as an integer
            // with a decoded suffix appended.
            widgetViews.setTextViewText(R.id.tv_news_content1, newsItems[index1].hotCount.toInt().toString() + StringDecoder.decode(""))

            widgetViews.setTextViewText(R.id.tv_news_title2, newsItems[index2].hotTitle)
            widgetViews.setTextViewText(R.id.tv_news_content2, newsItems[index2].hotCount.toInt().toString() + StringDecoder.decode(""))
            StringDecoder.decode("") + newsItems[index2].hotImage
            Glide.with(context)
                    .asBitmap()
                    .load(newsItems[index2].hotImage)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(12)))
                    .into(object : ImageTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            secondImageLoaded = true;
                            widgetViews.setImageViewBitmap(R.id.iv_news_img2, resource)
                            StringDecoder.decode("")
                            StringDecoder.decode("")
                            if (firstImageLoaded && secondImageLoaded) {
                                AppWidgetManager.getInstance(context)
                                        .updateAppWidget(ComponentName(context, NewsWidget::class.java), widgetViews)
                            }
                        }
                    })

        }
    }

    /**
     * Returns two indices in [0, size). Size 1 gives (0, 0) and size 2 gives (0, 1) in fixed
     * order. Larger sizes draw two random indices and retry on a collision; for example, with size
     * 5, a draw of (3, 3) recurses and a draw of (3, 1) is returned.
     */
    private fun pickRandomIndexPair(size: Int): Pair<Int, Int> {
        if (size == 1) return Pair(0, 0)
        if (size == 2) return Pair(0, 1)
        // 随机取index,确保两个index不相同，最大为size-1
        val pickRandomIndexSet = Pair(
                (0 until size).random(Random.Default),
                (0 until size).random(Random.Default)
        )


        val index1: Int = pickRandomIndexSet.first
        val index2: Int = pickRandomIndexSet.second
        // Each retry collides with chance 1/size, so recursion ends quickly; size 0 is never
        // passed because the caller returns on an empty list.
        return if (index1 == index2) pickRandomIndexPair(size) else Pair(index1, index2)
    }


    companion object {
        private val LOG_TAG: String = StringDecoder.decode("")
        @JvmField
        val KEY_NEWS_WIDGET: String = StringDecoder.decode("")
        @JvmField
        val ACTION_REFRESH: String = StringDecoder.decode("")
        @JvmField
        val ACTION_NEWS_CLICK: String = StringDecoder.decode("")
        @JvmField
        val EXTRA_INDEX: String = StringDecoder.decode("")
        @JvmField
        val EXTRA_TITLE: String = StringDecoder.decode("")
        @JvmField
        val ACTION_UPDATE: String = StringDecoder.decode("")
        /**
         * This field is private and is compared with ==, which in Kotlin is a null-safe content
         * comparison like StringUtils.equals.
         */
        private val ACTION_SWITCH_NEWS: String = StringDecoder.decode("")

    }
}
