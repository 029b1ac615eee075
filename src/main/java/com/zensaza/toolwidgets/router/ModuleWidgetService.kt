/*
 * Routes widget and search actions: it opens the guide and search activities with extras, asks
 * WidgetBridge to pin widgets, and sends refresh broadcasts for the cash, search and step widgets.
 * Whether a widget is present is read from WidgetBridge, and the step widget's display mode is
 * stored in StepProgressWidget before its refresh broadcast goes out. When goContentDetailPage
 * gets no title, it may fill one in synchronously from the hot-search JSON in AppConfig.token
 * through fetchHotTitle.
 */
package com.zensaza.toolwidgets.router

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.elravo.utils.o0ooO0oO
import com.quavafen.stepaward.base.utils.EventTracker2
import com.zensaza.toolwidgets.activity.NewSearchActivity
import com.zensaza.toolwidgets.activity.WidgetGuideActivity
import com.zensaza.toolwidgets.data.BaiduInfoDataNew
import com.zensaza.toolwidgets.widgets.CashWidget
import com.zensaza.toolwidgets.widgets.StepProgressWidget
import com.obraren.step_obraren.StringDecoder
import unnamed.AppConfig
import unnamed.AppManagerHolder
import unnamed.AppPrefs
import unnamed.LoaderStore
import unnamed.WidgetBridge

/**
 * Registered with ARouter under this path, so callers can obtain it by path through the router.
 */
@Route(path = "/widget/IModuleWidgetService")
class ModuleWidgetService : LoaderStore {
    /**
     * Intentionally empty; the class holds no fields, so no other method depends on init having
     * run.
     */
    override fun init(context: Context?) {
    }

    override fun openWidgetGuide(context: Context, autoShow: Boolean) {
        val intent = Intent(context, WidgetGuideActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), autoShow)
        context.startActivity(intent)
    }

    override fun goContentDetailPage(context: Context, title: String?, type: Int, subType: String) {
        var fetchTitle = title
        var fetchType = type
        // The fallback runs only when title is null or empty and subType matches the decoded
        // value. fetchHotTitle calls its callback synchronously, so fetchTitle and fetchType are
        // already updated when the intent is built. If the token is empty or the list is empty,
        // title stays empty and type keeps the passed value.
        if (TextUtils.isEmpty(title) &&  subType == StringDecoder.decode("")) {
            fetchHotTitle { result, searchType ->
                fetchTitle = result
                fetchType = searchType
            }
        }
        val intent = Intent(context, NewSearchActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), fetchTitle)
        intent.putExtra(StringDecoder.decode(""), fetchType)
        intent.putExtra(StringDecoder.decode(""), subType)
        // NEW_TASK lets this start from a non-Activity context, such as an application or service
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun addWidget(context: Context, hasExplained: Boolean, onSuccess: () -> Unit) {
        // Pinning is attempted only on API 28 and newer; on older versions it only builds a
        // string, and onSuccess is never invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            EventTracker2.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            )
            WidgetBridge().launch(context, hasExplained, onSuccess)
        } else {
            StringDecoder.decode("")
            val e = StringDecoder.decode("") + Build.VERSION.SDK_INT + StringDecoder.decode("")
        }
    }

    override fun addWidgetDirect(
        context: Context,
        hasExplained: Boolean,
        onSuccess: () -> Unit,
    ) {
        // Unlike addWidget, there is no API-level check and no tracking event; WidgetBridge
        // receives the call directly.
        WidgetBridge().launch(context, hasExplained, onSuccess)
    }

    override fun sendWidgetBroadcast(context: Context, title: String, isFirst: Boolean) {
        // The two broadcasts are gated independently, so both, one or neither may be sent, each
        // carrying the same title.
        if (WidgetBridge.canShowWidget(context)) {
            val intentWidget = Intent()
            intentWidget.action = StringDecoder.decode("")
            intentWidget.putExtra(StringDecoder.decode(""), title)
            // From Android O, manifest receivers no longer get implicit broadcasts, so the intent
            // is made explicit with this app's package and a receiver class name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intentWidget.component = ComponentName(
                    AppUtils.getAppPackageName(),
                    StringDecoder.decode("")
                )
            }
            context.sendBroadcast(intentWidget)
        }

        val intentTitle = Intent()
        if (WidgetBridge.canShowSearch(context)) {
            intentTitle.action = StringDecoder.decode("")
            intentTitle.putExtra(StringDecoder.decode(""), title)
            intentTitle.putExtra(StringDecoder.decode(""), isFirst)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intentTitle.component = ComponentName(
                    AppUtils.getAppPackageName(),
                    StringDecoder.decode("")
                )
            }
            context.sendBroadcast(intentTitle)
        }
    }

    override fun refreshWidgets(context: Context) {
        // Proceeds only when both the loaded flag and sceneEnabled are false. Then, if no widget
        // is added, it calls o0ooO0oO with the config's ttId and tracks an event keyed by
        // CashWidget.widgetKey(). If a widget exists, or either flag is true, no call or event
        // follows.
        if (!AppPrefs.getLoadedFlag() && !AppPrefs.sceneEnabled) {
            val widget = isWidgetAdded(context)

            if (!widget) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                o0ooO0oO.o0ooO0oO(context, AppManagerHolder.getInstance().config.ttId)
                EventTracker2.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    CashWidget.widgetKey(),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
            } else {
                StringDecoder.decode("")
                StringDecoder.decode("")
            }

        } else {
            StringDecoder.decode("")
            val message = StringDecoder.decode("") + AppPrefs.getLoadedFlag() + StringDecoder.decode("") + AppPrefs.sceneEnabled + StringDecoder.decode("")
        }
    }

    override fun isWidgetAdded(context: Context): Boolean {
        // Same result as isWidgetEnabled; both read WidgetBridge.hasWidget.
        return WidgetBridge.hasWidget(context);
    }

    override fun setWidgetFlag(widgetAdded: Boolean) {
        WidgetBridge.setFlag(widgetAdded);
    }

    override fun getCashWidgetName(): String {
        return CashWidget::class.java.name
    }

    override fun toggleStepWidget(context: Context) {
        val mode = StepProgressWidget.getDisplayMode();
        // Alternates the step widget between display modes 1 and 3
        val nextDisplayMode = when(mode) {
            1 -> 3;

            3 ->  1;

            else -> 1
        }
        // Any mode other than 1 or 3, for example 2, resets to 1. The new mode is saved and
        // auto-detection is switched off before the broadcast, so the widget reads the updated
        // state when it refreshes.
        StepProgressWidget.setDisplayMode(nextDisplayMode);
        StepProgressWidget.setAutoDetect(false);
        val intent = Intent().apply {
            action = StringDecoder.decode("")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component =
                    ComponentName(AppUtils.getAppPackageName(), StringDecoder.decode(""))
            }
        }
        context?.sendBroadcast(intent)
    }

    override fun isWidgetEnabled(context: Context): Boolean {
        return WidgetBridge.hasWidget(context)
    }

    // Hands the first title of the cached hot-search list to the callback
    private fun fetchHotTitle(callback: (title: String, type: Int) -> Unit) {
        val baiduJson = AppConfig.token
        // A null or empty token returns without calling the callback, leaving the caller's values
        // unchanged.
        if (baiduJson.isNullOrEmpty()) {
            return
        }
        val baiduData = JSON.parseArray(
            baiduJson,
            BaiduInfoDataNew::class.java
        )

        if (!baiduData.isEmpty() && baiduData.size > 0) {
            val hotTitle = baiduData[0].getHotTitle()
            // Type is always 0 for a hot title, whatever type the caller originally passed.
            callback.invoke(hotTitle, 0)
        }
    }
}
