/*
 * Drives a home-screen step widget that renders a step count, progress toward an 8000-step goal, a
 * title and an icon into one RemoteViews layout, then pushes it to every placed instance of this
 * provider. Broadcasts reach onReceive, which sends step updates and resets to updateWidget and
 * the animation action to showAnimation; onUpdate builds each widget id with step 0. buildViews
 * fills the step text, title and progress first, settles displayMode next, and only then calls
 * updateTitleByMode and bindClickIntents, both of which branch on displayMode. displayMode and
 * autoDetect live in the companion, so every call in the process shares them, and the setters can
 * change them from outside.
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

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quavafen.stepaward.base.utils.EventTracker2
import com.zensaza.toolwidgets.R
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore

import unnamed.AppManagerHolder
import unnamed.AppPrefs

class StepProgressWidget : AppWidgetProvider() {


    /**
     * onReceive matches incoming broadcasts against these action strings by equality; ACTION_RESET
     * and ACTION_ANIM_START are exposed as static fields to Java callers.
     */
    companion object{
        private val ACTION_REFRESH = StringDecoder.decode("")
        private val ACTION_STEP_UPDATE = StringDecoder.decode("")
        @JvmField
        val ACTION_RESET = StringDecoder.decode("")
        @JvmField
        val ACTION_ANIM_START = StringDecoder.decode("")

        //显示模式：3 时显示金币图标和旋转动画，其余显示步数图标
        private var displayMode = 1
        //为 true 时，每次构建视图前自动判断显示模式
        private var autoDetect = true

        /**
         * The value lasts only until the next buildViews, which overwrites it while autoDetect is
         * true and forces it to 1 whenever the scene flag is on; showAnimation uses it as set.
         */
        fun setDisplayMode(mode:Int){
            displayMode = mode
        }

        fun getDisplayMode(): Int{
            return displayMode
        }

        /**
         * With this off, displayMode keeps the last value from setDisplayMode, except for the
         * scene-flag override in buildViews.
         */
        fun setAutoDetect(enabled: Boolean) {
            autoDetect = enabled
        }
    }

    /**
     * Builds the full widget view for a step count; -1 skips the step, title and progress setters,
     * so those views keep what the layout defines.
     */
    private fun buildViews(context: Context, step: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.layout_widget_step_progress)
        // Example: loaded flag false and a non-empty cached token gives mode 3; every other
        // combination gives 1.
        if (autoDetect) {
            displayMode =
                if (!AppPrefs.getLoadedFlag() && !TextUtils.isEmpty(AppPrefs.getCachedToken())) 3 else 1
        }
        if (step != -1) {
            views.setTextViewText(R.id.tv_step, step.toString())
            setTitleText(step, views)
            setProgressView(step, views)
        }
        // Runs after auto-detection, so the scene flag overrides both auto-detection and
        // setDisplayMode.
        if (AppPrefs.getSceneEnabled()){
            displayMode = 1
        }
        // Must follow the final displayMode, since both the icon and title choice and the click
        // intent depend on it.
        updateTitleByMode(step, views)
        bindClickIntents(context, views)
        return views
    }

    /**
     * Updating by ComponentName replaces the views of every placed instance of this provider, not
     * a single widget id.
     */
    private fun updateWidget(context: Context, step: Int) {
        val remoteViews = buildViews(context, step)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, StepProgressWidget::class.java)
        appWidgetManager.updateAppWidget(componentName, remoteViews)
    }

    /**
     * Chooses the step icon in three bands: up to 500, 501 to 1000, and above 1000.
     */
    private fun setStepImage(step: Int, remoteViews: RemoteViews){
        if (step<=500){
            remoteViews.setImageViewResource(
                R.id.iv_step,
                R.drawable.icon_widget_progress_step
            )
        }else if (step<=1000){
            remoteViews.setImageViewResource(
                R.id.iv_step,
                R.drawable.icon_widget_progress_step
            )
        } else {
            remoteViews.setImageViewResource(
                R.id.iv_step,
                R.drawable.icon_widget_progress_step
            )
        }
    }

    /**
     * Shows progress as a whole percentage of 8000 steps and picks one of the progress images in
     * 20-point bands.
     */
    private fun setProgressView(step: Int, remoteViews: RemoteViews){
        // -1 sets the empty-progress image and returns before any percentage is computed.
        if (step==-1){
            remoteViews.setImageViewResource(
                R.id.iv_step_progress,
                R.drawable.icon_widget_progress_0
            )
            remoteViews.setTextViewText(
                R.id.tv_step_progress,
                StringDecoder.decode(""))
            return
        }else if (step>8000){
            remoteViews.setImageViewResource(
                R.id.iv_step_progress,
                R.drawable.icon_widget_progress_100
            )
        }
        // Truncates toward zero: 3999 steps gives 49.9875, shown as 49% with the 41–60 image; 8000
        // gives exactly 100. Counts below 80 give 0%, which matches no branch, so the image stays
        // as the layout sets it.
        var percent = (step* 1.0/8000 * 100).toInt()
        StringDecoder.decode("") + percent
        remoteViews.setTextViewText(R.id.tv_step_progress,  "$percent%")
        if (1<=percent && percent<21){
            remoteViews.setImageViewResource(
                R.id.iv_step_progress,
                R.drawable.icon_widget_progress_20
            )
        } else if (21 <= percent && percent < 41) {
            remoteViews.setImageViewResource(
                R.id.iv_step_progress,
                R.drawable.icon_widget_progress_40
            )
        } else if (41 <= percent && percent < 61) {
            remoteViews.setImageViewResource(
                R.id.iv_step_progress,
                R.drawable.icon_widget_progress_60
            )
        } else if (61 <= percent && percent < 81) {
            remoteViews.setImageViewResource(
                R.id.iv_step_progress,
                R.drawable.icon_widget_progress_80
            )
        } else if (81 <= percent && percent < 100) {
            remoteViews.setImageViewResource(
                R.id.iv_step_progress,
                R.drawable.icon_widget_progress_99
            )
        } else if (percent >= 100) {
            remoteViews.setImageViewResource(
                R.id.iv_step_progress,
                R.drawable.icon_widget_progress_100
            )
        }
    }

    /**
     * Sets the title from the steps still needed to reach 8000; -1 leaves the title as it is, and
     * 8000 or more switches to a fixed text.
     */
    private fun setTitleText(step: Int, remoteViews: RemoteViews){
        if (step == -1){
            return
        } else if (step>=8000){
            remoteViews.setTextViewText(
                R.id.tv_title,
                StringDecoder.decode(""))
            return
        }
        // Example: 5200 steps appends 2800 to the prefix string.
        remoteViews.setTextViewText(
            R.id.tv_title,
            StringDecoder.decode("") + (8000 - step) + ""
        )
    }

    /**
     * Sets the step label and icon from displayMode; mode 3 uses the coin icon instead of the
     * banded step icon, and every branch leaves rl_anim_money visible.
     */
    private fun updateTitleByMode(step: Int, remoteViews: RemoteViews) {
        when (displayMode) {
            //显示任务步数
            1 -> {
                setStepImage(step, remoteViews)
                remoteViews.setTextViewText(
                    R.id.tv_step_title,
                    StringDecoder.decode("")
                )
                remoteViews.setViewVisibility(
                    R.id.rl_anim_money,
                    View.VISIBLE
                )
            }

            //显示金币图标
            3 -> {
                remoteViews.setTextViewText(
                    R.id.tv_step_title,
                    StringDecoder.decode("")
                )
                remoteViews.setImageViewResource(
                    R.id.iv_step,
                    R.drawable.icon_widget_money
                )
                remoteViews.setViewVisibility(
                    R.id.rl_anim_money,
                    View.VISIBLE
                )
            }

            else -> {
                //显示任务步数
                setStepImage(step, remoteViews)
                remoteViews.setTextViewText(
                    R.id.tv_step_title,
                    StringDecoder.decode("")
                )
                remoteViews.setViewVisibility(
                    R.id.rl_anim_money,
                    View.VISIBLE
                )
            }
        }
    }

    /**
     * Targets the main activity class that AppManagerHolder supplies; each mode sets its own
     * action and extra, and all of them clear the existing task so the activity starts in a fresh
     * one.
     */
    private fun buildClickIntent(context: Context): Intent{
        var intent: Intent
        when(displayMode){
            1 -> {
                intent =
                    Intent(context, AppManagerHolder.getInstance().getActivityProvider().getMainActivity()
                        .javaClass)
                intent.action = StringDecoder.decode("")
                intent.putExtra(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            3 -> {
                intent =
                    Intent(context, AppManagerHolder.getInstance().getActivityProvider().getMainActivity()
                        .javaClass)
                intent.action = StringDecoder.decode("")
                intent.putExtra(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            else -> {
                intent =
                    Intent(context, AppManagerHolder.getInstance().getActivityProvider().getMainActivity()
                        .javaClass
                    )
                intent.action = StringDecoder.decode("")
                intent.putExtra(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        return intent
    }

    /**
     * Rebuilds the layout without step data and, in mode 3, swaps a rotating-animation layout into
     * rl_anim_money.
     */
    private fun showAnimation(context: Context){
        val views = RemoteViews(context.packageName, R.layout.layout_widget_step_progress)
        if (displayMode == 3){
            val rotateView = RemoteViews(context.packageName, R.layout.layout_widget_anim_rotate)
            views.removeAllViews(R.id.rl_anim_money)
            views.addView(R.id.rl_anim_money, rotateView)
        }
        // -1 sends setStepImage into its lowest band and leaves the step and progress text unset.
        updateTitleByMode(-1, views)
        // Click intents are bound again because the update replaces the whole view, pending
        // intents included.
        bindClickIntents(context, views)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, StepProgressWidget::class.java)
        appWidgetManager.updateAppWidget(componentName, views)
    }

    /**
     * Attaches two launch PendingIntents: request code 91 on ll_activity with the mode-specific
     * intent, and 92 on ll_step with a plain main-activity intent. The distinct codes keep the two
     * from being merged, and FLAG_UPDATE_CURRENT lets the extras under code 91 follow changes of
     * mode.
     */
    private fun bindClickIntents(context: Context, remoteViews: RemoteViews) {
        val intent = buildClickIntent(context)
        // The tracking hooks wrap each getActivity call, receiving the same request code, intent
        // and flags.
        PushAutoTrackHelper.hookIntentGetActivity(context, 91, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val activity = PendingIntent.getActivity(context, 91, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity, context, 91, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(
            R.id.ll_activity,
            activity
        )

        val intent2 = Intent(context, AppManagerHolder.getInstance().getActivityProvider().getMainActivity()
            .javaClass)
        PushAutoTrackHelper.hookIntentGetActivity(context, 92, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
        val activity2 = PendingIntent.getActivity(context, 92, intent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity2, context, 92, intent2, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(
            R.id.ll_step,
            activity2
        )
    }

    /**
     * Called when the last instance is removed; it only reports a tracking event.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        StringDecoder.decode("")
        EventTracker2.trackEvent(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")
        )
    }

    /**
     * Called when the first instance is placed; it stores a true flag in PrefsStore, then reports
     * an event.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        StringDecoder.decode("")
        PrefsStore.putBoolean(
            StringDecoder.decode(""),
            true
        )
        EventTracker2.trackEvent(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")
        )
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class dispatches the standard widget broadcasts, such as update, to the
        // callbacks below; the custom actions are matched afterwards.
        super.onReceive(context, intent)
        val action = intent?.action
        if (intent != null && action != null){
            when(action) {
                ACTION_STEP_UPDATE -> {
                    // A missing extra yields 0, so the widget shows 0 steps instead of the reset
                    // state.
                    val step = intent.getIntExtra(StringDecoder.decode(""), 0)
                    StringDecoder.decode("") + step
                    updateWidget(context, step)
                }
                ACTION_ANIM_START -> {
                    StringDecoder.decode("")
                    showAnimation(context)
                }
                ACTION_RESET -> {
                    StringDecoder.decode("")
                    // -1 selects the reset path in buildViews, setProgressView and setTitleText.
                    updateWidget(context, -1)
                }
                else -> {
                    StringDecoder.decode("")
                }
            }
        } else {
            StringDecoder.decode("")
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        StringDecoder.decode("")
        // Each id gets step 0, which shows 0% rather than the -1 reset state.
        appWidgetIds.forEach { id ->
            StringDecoder.decode("") + id
            appWidgetManager.updateAppWidget(id, buildViews(context, 0))
        }
    }
}
