/*
 * Lazily creates a background HandlerThread with a Handler on its looper, plus a Handler on the
 * main looper, and posts tasks to the main thread.
 */
package zenletra;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class TaskRunner {
    public static Handler backgroundHandler = null;
    public static Handler mainHandler = null;
    public static HandlerThread workerThread = null;

    public static void postToMain(Runnable task) {
        ensureInitialized();
        if (mainHandler != null) {
            mainHandler.post(task);
        }
    }

    public static void ensureInitialized() {
        // The thread and both handlers are created only on the first call that finds workerThread
        // null.
        if (workerThread == null) {
            workerThread = new HandlerThread("zenletra-task");
            workerThread.start();
            backgroundHandler = new Handler(workerThread.getLooper());
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }
}
