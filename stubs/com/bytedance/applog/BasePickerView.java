/*
 * Stand-in for the AppLog SDK's base of the circle-select overlay (com.bytedance.applog, not
 * served): a layer over the app that its subclass fills with borders in updateBorders().
 */
package com.bytedance.applog;

import android.app.Application;
import android.widget.FrameLayout;

import com.bytedance.applog.picker.Picker;

public abstract class BasePickerView extends FrameLayout {
    protected final Picker picker;

    public BasePickerView(Application application, Picker picker) {
        super(application);
        this.picker = picker;
    }

    public abstract void updateBorders();
}
