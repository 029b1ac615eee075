/*
 * Stand-in for the xm ad/analytics SDK's scheduler factory (the SDK is not available): hands out
 * one {@link Scheduler}, with its own timer thread, per name.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerFactory {

    private static final SchedulerFactory instance = new SchedulerFactory();

    private final Map<String, Scheduler> schedulers = new HashMap<>();

    private SchedulerFactory() {
    }

    public static SchedulerFactory getInstance(Context context) {
        return instance;
    }

    public synchronized Scheduler createScheduler(String name) {
        Scheduler scheduler = schedulers.get(name);
        if (scheduler == null) {
            scheduler = new Scheduler(name);
            schedulers.put(name, scheduler);
        }
        return scheduler;
    }
}
