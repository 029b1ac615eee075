/*
 * Starts two RxJava interval timers once a NewsStepWidget is on the home screen, and sends Sensors
 * Data tracking events. After the widget check and the started flag, ticks of the poll timer go
 * through RefreshObserver to onRefreshTick. Ticks of the retry timer go through RetryObserver to
 * sendRefreshBroadcast, which broadcasts only while the app is in the foreground. Test mode
 * shortens each interval just before its timer is built.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.zensaza.toolwidgets.widgets.NewsStepWidget
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.FeatureFlags
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

internal object WidgetRefresher {

    @JvmField
    val eventNameA = StringDecoder.decode("")
    @JvmField
    val eventNameB = StringDecoder.decode("")
    @JvmField
    val eventNameC = StringDecoder.decode("")

    /**
     * Set only after both timers start, so repeated init calls don't create duplicate timers.
     */
    private var started = false
    /**
     * 轮询时间，单位ms，默认为半小时；测试模式时为两分钟
     */
    private var pollIntervalMs = 30 * 60 * 1000L

    private var retryIntervalMs = 10000L
    /**
     * 初始化定时器，仅在桌面已添加NewsStepWidget时初始化
     */
    @JvmStatic
    fun initIfWidgetPresent(context: Context?) {
        // With a null context or no widget placed, nothing starts and started stays false, so a
        // call made after the widget is added can still start the timers.
        if (!hasWidgetInstalled(context, NewsStepWidget::class.java)) {
            StringDecoder.decode("")
            return
        }
        if (!started) {
            startRefreshTimer(context)
            startRetryTimer(context)
            started = true
        }
    }

    /**
     * 开启重试定时器，测试模式下为10s
     */
    private fun startRetryTimer(context: Context?) {
        //测试模式时，10秒重试
        if (FeatureFlags.isTestMode()) {
            retryIntervalMs = 10 * 1000L
        }

        // The first tick comes after 1000 ms, then one every retryIntervalMs on the main thread.
        // The value is read here, so the test-mode change must come first. The Disposable is not
        // kept, so no code here stops this timer.
        Observable.interval(1000, retryIntervalMs, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RetryObserver(context))
    }

    /**数据分析埋点*/
    @JvmStatic
    fun trackEvent(type: String, action: String) {
        val name = StringDecoder.decode("") + type + StringDecoder.decode("") + action
        // Sends type and action as event properties; a JSONException is only printed and never
        // reaches the caller.
        val jsonObject = JSONObject()
        try {
            jsonObject.put(StringDecoder.decode(""), type)
            jsonObject.put(StringDecoder.decode(""), action)
            SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 轮询回调
     */
    fun onRefreshTick(context: Context?) {
    }

    /**
     * 开启轮询，测试模式为两分钟
     */
    private fun startRefreshTimer(context: Context?) {

        if (FeatureFlags.isTestMode()) {
            pollIntervalMs = 2 * 60 * 1000L
        }

        // Reads pollIntervalMs once, here, so the test-mode change above must come first.
        Observable.interval(1000, pollIntervalMs, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefreshObserver(context))
    }

    /**
     * 应用在前台时发送刷新小组件的广播
     */
    private fun sendRefreshBroadcast(context: Context?) {
        // No broadcast is sent while in the background, and a null context is skipped as well.
        if (!AppUtils.isAppForeground()) {
            return
        }
        if (context != null) {
            // The explicit intent targets the NewsStepWidget class, so only that receiver gets it.
            val intent = Intent(context, NewsStepWidget::class.java)
            intent.action = StringDecoder.decode("")
            context.sendBroadcast(intent)
        }
    }
    /**
     * 带值的数据埋点
     */
    @JvmStatic
    fun trackWithValue(value: String) {
        StringDecoder.decode("") + value
        val jsonObject = JSONObject()
        try {
            jsonObject.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when at least one widget id exists for provider class c. A null context, a
     * null manager or an empty id array gives false.
     */
    fun hasWidgetInstalled(context: Context?, c: Class<*>): Boolean {
        if (context == null) {
            return false
        }
        var installed = false
        val mAppWidgetManager =
            AppWidgetManager.getInstance(context.applicationContext)
        val myProvider = ComponentName(context, c)

        if (mAppWidgetManager != null) {
            val appWidgetIds = mAppWidgetManager.getAppWidgetIds(myProvider)
            if (appWidgetIds != null && appWidgetIds.size > 0) {
                installed = true
            }
        }
        return installed
    }

    internal class RetryObserver(private val context: Context?) :
        Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(o: Any) {
            // interval emits Long tick indexes from 0, which arrive untyped through Observer<Any>
            // and are cast back.
            onTick((o as Number).toLong())
        }

        /**
         * interval never completes on its own, and errors are dropped.
         */
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
        fun onTick(count: Long) {
            StringDecoder.decode("")

            StringDecoder.decode("")
            // Every retry tick attempts a refresh broadcast, and the tick count goes unused.
            sendRefreshBroadcast(context)
        }
    }

    internal class RefreshObserver(private val context: Context?) :
        Observer<Any> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(o: Any) {
            onTick((o as Number).toLong())
        }

        override fun onError(e: Throwable) {}
        override fun onComplete() {}
        fun onTick(count: Long) {
            StringDecoder.decode("")


            StringDecoder.decode("")
            // Every poll tick is handed to onRefreshTick.
            onRefreshTick(context)
        }
    }
}
