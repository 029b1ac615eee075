/*
 * Stand-in for the AppLog SDK's repeating worker (com.bytedance.applog, not served; the callers'
 * names): c() does one round of work, d() names it, e() gives the retry delays, g() whether it
 * needs the network, h() the delay between rounds. setStop(true) ends it. The engine that
 * schedules workers is not rebuilt.
 */
package com.bytedance.applog;

public abstract class oOoo00o0 {
    protected final oO0oO0Oo engine;
    private volatile boolean stopped;

    public oOoo00o0(oO0oO0Oo engine) {
        this.engine = engine;
    }

    public abstract boolean c();

    public abstract String d();

    public abstract long[] e();

    public abstract boolean g();

    public abstract long h();

    public void setStop(boolean stop) {
        stopped = stop;
    }
}
