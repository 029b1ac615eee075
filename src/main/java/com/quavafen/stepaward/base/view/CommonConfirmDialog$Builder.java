/*
 * Holds the Context passed to its constructor and a cancelable flag that starts as true.
 */
package com.quavafen.stepaward.base.view;

import android.content.Context;

public final class CommonConfirmDialog$Builder {
    private Context context;
    private boolean cancelable = true;
    public CommonConfirmDialog$Builder(Context context){
        this.context = context;
    }
}
