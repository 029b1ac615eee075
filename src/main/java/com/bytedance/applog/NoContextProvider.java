/*
 * Provider that discards the Context it receives, passing true and false upward.
 */
package com.bytedance.applog;

import android.content.Context;

public  class NoContextProvider extends BaseProvider {

    public NoContextProvider(Context context){
        super(true, false);

    }
}
