/*
 * Keeps the application context and opens an AppManageSQLiteOpenHelper on it; taking
 * getApplicationContext means the helper never holds a reference to an activity passed in.
 */
package com.elravo.filemanager.utils;

import android.content.Context;

import com.elravo.filemanager.data.AppManageSQLiteOpenHelper;

public class AppManageModel {
    private Context appContext;

    private AppManageSQLiteOpenHelper dbHelper;

    public AppManageModel(Context context) {
        appContext = context.getApplicationContext();
        dbHelper = new AppManageSQLiteOpenHelper(appContext);
    }
}
