package com.fenberen.ringshow.accessibilitysuper.ui;

import android.view.View;

import unnamed.PermissionItem;

/**
 * The repair page's list of the ROM's rules, with a repair button.
 */
public interface AutoFixView extends FixPageListener {

    interface Callback {
        void onFinished(boolean success);

        void onRepairRequested();

        void onItemRepair(PermissionItem item, int pos);
    }

    void attach(View container);

    void setMode(int mode);

    void setCallback(Callback callback);

    void release();
}
