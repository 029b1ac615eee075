/*
 * Defines the push database: one message table inside push.db, created through SQLiteOpenHelper,
 * which calls onCreate the first time the file is opened. The column name constants are shared
 * with PushDataParser and PushDataModel. Those classes build their ContentValues, selections and
 * cursor reads from the constants, so renaming a column here changes every query and mapping at
 * once.
 */
package com.obraren.stepaward.push.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

/**
 * 数据库操作器
 *
 */

public class PushSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * 消息表
     */
    public static final String MESSAGE_TABLE_NAME = "message";
    /**
     * 主键
     */
    public static final String COLUMN_NAME_ID = "_id";
    /**
     * 消息id
     */
    public static final String COLUMN_NAME_SERVER_ID = "server_id";
    /**
     * 推送类型
     */
    public static final String COLUMN_NAME_PUSH_TYPE = "push_type";
    /**
     * 图标的网址
     */
    public static final String COLUMN_NAME_ICON_URL = "icon_url";
    /**
     * 标题
     */
    public static final String COLUMN_NAME_TITLE = "title";
    /**
     * 内容
     */
    public static final String COLUMN_NAME_CONTENT = "content";
    /**
     * 消息发送时间
     */
    public static final String COLUMN_NAME_TIME = "time";
    /**
     * 是否阅读
     */
    public static final String COLUMN_NAME_HAS_READ = "has_read";
    /**
     * 消息展示类型
     */
    public static final String COLUMN_NAME_SHOW_TYPE = "show_type";
    /**
     * 消息通知类型
     */
    public static final String COLUMN_NAME_NOTIFY_TYPE = "notify_type";
    /**
     * 消息响应类型
     */
    public static final String COLUMN_NAME_RESPONSE_TYPE = "response_type";
    /**
     * 消息响应参数
     */
    public static final String COLUMN_NAME_RESPOSE_PARAMS = "response_params";
    /**
     * 是否被处理
     */
    public static final String COLUMN_NAME_HAS_HANDLE = "has_handle";
    /**
     * 用户id
     */
    public static final String COLUMN_NAME_USER_ID = "user_id";
    /**
     * 过期时间
     */
    public static final String COLUMN_NAME_EXPIRE_TIME = "expire_time";

    /**
     * 通知类型
     */
    public static final String COLUMN_NAME_NOTIFY_CATEGORY = "notify_category";

    /**
     * Version 1 with the file name below. Raising the version makes SQLiteOpenHelper call
     * onUpgrade on existing installs instead of onCreate.
     */
    private static final int PUSH_DB_VERSION = 1;
    private static final String PUSH_DB_NAME = "push.db";

    public PushSQLiteOpenHelper(Context context) {
        super(context, PUSH_DB_NAME, null, PUSH_DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id uses AUTOINCREMENT, so ids are not reused after rows are deleted. The flags are
        // INTEGER 0 or 1, time is INTEGER and expire_time is TEXT, matching the getLong and
        // getString calls in the parser. No column is NOT NULL, so a user_id may be NULL.
        String msgTable = "CREATE TABLE " + MESSAGE_TABLE_NAME + " ("
                + COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_NAME_SERVER_ID + " TEXT,"
                + COLUMN_NAME_PUSH_TYPE + " INTEGER,"
                + COLUMN_NAME_ICON_URL + " TEXT,"
                + COLUMN_NAME_TITLE + " TEXT,"
                + COLUMN_NAME_CONTENT + " TEXT,"
                + COLUMN_NAME_TIME + " INTEGER,"
                + COLUMN_NAME_HAS_READ + " INTEGER,"
                + COLUMN_NAME_SHOW_TYPE + " INTEGER,"
                + COLUMN_NAME_NOTIFY_TYPE + " INTEGER,"
                + COLUMN_NAME_RESPONSE_TYPE + " INTEGER,"
                + COLUMN_NAME_RESPOSE_PARAMS + " TEXT,"
                + COLUMN_NAME_HAS_HANDLE + " INTEGER,"
                + COLUMN_NAME_USER_ID + " INTEGER,"
                + COLUMN_NAME_EXPIRE_TIME + " TEXT,"
                + COLUMN_NAME_NOTIFY_CATEGORY + " INTEGER)";
        db.execSQL(msgTable);

        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
    }

    /**
     * Empty: with the version fixed at 1 it is not called. Any raise in version would leave
     * existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
