/*
 * Hands out one shared ClasimService, built on first request with its own worker thread, cache
 * check and store.
 */
package zenletra;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClasimService;

public final class ClasimServiceImpl implements ClasimService {

  private final Context appContext;
  private Handler handler;
  private ClasimStore store;
  private List<ClasimListener> listeners = new ArrayList<ClasimListener>();
  private static ClasimService instance = null;
  private static Object lock = new Object();
  private static volatile int instanceCount = 0;

  /**
   * Starts a dedicated looper thread for the worker handler. When the config marks the cache
   * invalid, it clears the database cache and confidence file before building the store, so the
   * store never opens stale data. The init event is reported last.
   */
  private ClasimServiceImpl(Context context) {
    this.appContext = context;
    instanceCount = 0;
    HandlerThread workThread = new HandlerThread("sdk_clasim_impl");
    workThread.start();
    handler = new ClasimWorker.WorkHandler(this, workThread.getLooper());

    if (!ClasimConfig.get(context).cacheValid) {
      ClassifierLog.logDebug("cache invalid, clearDBCache !");
      ClassifierDatabase.getInstance(context).clearCache();
      ConfidenceCacheUtil.deleteConfidenceFile(context);
    }
    store = new ClasimStore(context);
    StatsReporter.report(appContext, StatsReporter.Event.SDK_INIT);
  }

  /**
   * Every call, including the first, increments instanceCount under the lock, so after the first
   * call it is 1, since the constructor resets it to 0.
   */
  public static ClasimService getInstance(Context context) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) instance = new ClasimServiceImpl(context);
      }
    }
    synchronized (lock) {
      instanceCount++;
    }
    return instance;
  }

}
