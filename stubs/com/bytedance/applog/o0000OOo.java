/*
 * Stand-in for the AppLog SDK's store of events that arrive while no engine runs
 * (com.bytedance.applog, not served; the callers' name): it keeps them in memory.
 */
package com.bytedance.applog;

import java.util.ArrayList;
import java.util.List;

public final class o0000OOo {
    public static final List<String[]> pending = new ArrayList<>();

    private o0000OOo() {
    }

    public static synchronized void oOoOoo0O(String[] events) {
        pending.add(events);
    }
}
