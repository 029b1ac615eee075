package unnamed;

import com.obraren.tool.utils.BackgroundExecutor;

/**
 * Runs tasks on the main thread, now or after a delay, and cancels them; {@link #runAsync} runs a
 * task in the background. The work is done by {@link BackgroundExecutor}.
 */
public final class DelayTaskScheduler {

    private DelayTaskScheduler() {
    }

    public static void post(Runnable task) {
        BackgroundExecutor.post(task);
    }

    /** On the main thread, or in the background when {@code async}. */
    public static void post(Runnable task, boolean async) {
        if (async) {
            runAsync(task);
        } else {
            post(task);
        }
    }

    public static void execute(Runnable task) {
        post(task);
    }

    public static void schedule(Runnable task) {
        post(task);
    }

    public static void runDelayed(Runnable task) {
        post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        BackgroundExecutor.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        BackgroundExecutor.removeCallbacks(task);
    }

    public static void runAsync(Runnable task) {
        BackgroundExecutor.execute(task);
    }
}
