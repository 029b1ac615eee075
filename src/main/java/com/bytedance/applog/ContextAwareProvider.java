/*
 * Provider that keeps the supplied Context; the parent constructor always receives true and false.
 */
package com.bytedance.applog;

import android.content.Context;

public  class ContextAwareProvider extends BaseProvider {
    public Context context;

    public ContextAwareProvider(Context context){
        super(true, false);
        this.context = context;
    }
}
