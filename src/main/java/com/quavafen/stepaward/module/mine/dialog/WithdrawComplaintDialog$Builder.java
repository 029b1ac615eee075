/*
 * Stores the given context and a cancelable flag that starts as true; the class offers no way to
 * read or change either afterwards.
 */
package com.quavafen.stepaward.module.mine.dialog;

import android.content.Context;

public final class WithdrawComplaintDialog$Builder {
    private boolean cancelable = true;
    private Context context;

    public WithdrawComplaintDialog$Builder(Context context) {
        this.context = context;
    }
}
