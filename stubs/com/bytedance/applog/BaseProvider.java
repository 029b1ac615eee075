/*
 * Stand-in for the AppLog SDK's base of its identifier providers (com.bytedance.applog, not
 * served): the two flags its subclasses pass.
 */
package com.bytedance.applog;

public class BaseProvider {
    public final boolean supported;
    public final boolean async;

    public BaseProvider(boolean supported, boolean async) {
        this.supported = supported;
        this.async = async;
    }
}
