package com.elravo.filemanager.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app manager's database. It is opened by AppManageModel; nothing in the app reads or writes a
 * table in it yet, so it holds none.
 */
public class AppManageSQLiteOpenHelper extends SQLiteOpenHelper {

    public AppManageSQLiteOpenHelper(Context context) {
        super(context, "app_manage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
