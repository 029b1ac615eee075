package com.elravo.utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.zensaza.toolwidgets.widgets.CashWidget;

/**
 * (Name as the caller writes it.) Asks the launcher to add the cash widget for a user who has none,
 * handing the user's ttId to the launcher with the request (Android 8+, where pinning is supported).
 */
public final class o0ooO0oO {

    public static void o0ooO0oO(Context context, String ttId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager.isRequestPinAppWidgetSupported()) {
            Bundle extras = new Bundle();
            extras.putString("ttId", ttId);
            manager.requestPinAppWidget(new ComponentName(context, CashWidget.class), extras, null);
        }
    }
}
