/*
 * Forwards statistics events to a StatCacheNetController unless a filter rejects them. The class
 * keeps one lazily created instance. setFilter installs the filter and registers activity
 * callbacks that flush the cache once the app has no started activity. setFilter must run before
 * record, because record calls the filter without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.cache.net.StatCacheNetController;
import com.xm.ark.statistics.support.StatisticsFilter;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONObject;

/**
 * @description 数据上报缓存控制
 */
public final class StatisticsCacheManager implements StatisticsCache {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static StatisticsCacheManager instance;
    private final StatisticsCache cacheController;

    private StatisticsFilter filter;

    /**
     * Only the first call's context builds the controller; later calls ignore their context.
     */
    public static StatisticsCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsCacheManager.class) {
                if (instance == null) {
                    instance = new StatisticsCacheManager(context);
                }
            }
        }
        return instance;
    }

    private StatisticsCacheManager(Context context) {
        cacheController = new StatCacheNetController(context);
    }

    @Override
    public void flush() {
        cacheController.flush();
    }

    @Override
    public void record(String message, JSONObject param) {
        // Rejected events are dropped and not cached.
        boolean filtered = filter.shouldFilter(message, param);
        if (!filtered) {
            cacheController.record(message, param);
        } else {
            StringDecoder.decode("");
            String log = StringDecoder.decode("") + message + StringDecoder.decode("");
        }
    }

    /**
     * Each call registers a further callback on the application, so repeated calls add more flush
     * triggers.
     */
    public void setFilter(StatisticsFilter filter) {
        this.filter = filter;
        IModuleSceneAdService iModuleSceneAdService =  ModuleService.getService(IModuleSceneAdService.class);
        iModuleSceneAdService.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activity starts minus stops seen since registration. Activities started
            // earlier are not counted, so the value can fall below zero.
            private int counter;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                counter++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                counter--;
                flushIfInBackground();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            // flush once no activity is started any more
            private void flushIfInBackground() {
                // For example, two started activities give 2. The first stop leaves 1, so nothing
                // happens; the second leaves 0 and flushes. Any value of 0 or less flushes.
                if (counter > 0) {
                    return;
                }
                flush();
            }
        });
    }
}
