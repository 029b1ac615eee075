/*
 * Decides whether a service is supported by checking whether a package with the given name exists,
 * wrapping that lookup in a LazyValue called with the caller's context. A null context is answered
 * false before the lookup runs.
 */
package com.bytedance.applog;

import android.content.Context;

public abstract class PackageServiceChecker<SERVICE> implements SupportChecker {
    // Lazily evaluates, once, whether the service is available for the given context
    public LazyValue<Boolean> checker;
    public final String serviceName;

    public PackageServiceChecker(String serviceName) {
        this.checker = new LazyValue<Boolean>() {
            @Override
            public Boolean create(Object[] params) {
                // params[0] is the context handed to checker.get.
                return PackageUtils.hasPackage((Context) params[0], serviceName);
            }
        };
        this.serviceName = serviceName;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        return checker.get(context);
    }
}
