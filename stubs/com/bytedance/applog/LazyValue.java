/*
 * Stand-in for the AppLog SDK's lazy value (com.bytedance.applog, not served): created from the
 * first call's parameters, then kept.
 */
package com.bytedance.applog;

public abstract class LazyValue<T> {
    private volatile boolean created;
    private T value;

    protected abstract T create(Object... params);

    public T get(Object... params) {
        if (!created) {
            synchronized (this) {
                if (!created) {
                    value = create(params);
                    created = true;
                }
            }
        }
        return value;
    }
}
