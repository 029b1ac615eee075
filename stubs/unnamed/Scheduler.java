/*
 * Stand-in for the xm ad/analytics SDK's task scheduler (the SDK is not available): each task type
 * runs its listener for real on the scheduler's own timer thread, once after the delay, then every
 * interval when it repeats, until it is cancelled or scheduled again.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Scheduler {

    public interface Listener {
        void onTrigger(int type);
    }

    private final Timer timer;
    private final Map<Integer, TimerTask> tasks = new HashMap<>();

    Scheduler(String name) {
        timer = new Timer(name, true);
    }

    public synchronized void schedule(final int type, long delayMillis, long intervalMillis, final boolean repeat,
                                      final Listener listener) {
        cancel(type);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                listener.onTrigger(type);
            }
        };
        tasks.put(type, task);
        if (repeat) {
            timer.schedule(task, delayMillis, intervalMillis);
        } else {
            timer.schedule(task, delayMillis);
        }
    }

    public synchronized void cancel(int type) {
        TimerTask task = tasks.remove(type);
        if (task != null) {
            task.cancel();
        }
    }
}
