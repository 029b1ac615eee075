/*
 * Defines the SQLite schema for stored push messages. The column-name constants are used both to
 * build CREATE_SQL and DROP_SQL and by code that reads or writes rows, so a column is renamed in
 * one place.
 */
package com.obraren.stepaward.push.data;

public class IMessageTable {
    public static final String TABLE_NAME = "message";

    /**
     * Declared in CREATE_SQL as INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it and does
     * not reuse ids of deleted rows.
     */
    public static final String ID = "_id";
    public static final String SERVERID = "server_id";
    public static final String PUSH_TYPE = "push_type";
    public static final String ICONURL = "icon_url";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String TIME = "time";
    /**
     * The has_read and has_handle flags are declared INTEGER because SQLite has no boolean column
     * type.
     */
    public static final String HASREAD = "has_read";
    public static final String SHOWTYPE = "show_type";
    public static final String NOTIFYTYPE = "notify_type";
    public static final String RESPONSETYPE = "response_type";
    public static final String RESPONSEPARAMS = "response_params";
    public static final String HASHANDLE = "has_handle";
    public static final String USERID = "user_id";
    /**
     * Declared TEXT in CREATE_SQL, unlike the INTEGER time column, so expiry values are stored and
     * compared as strings.
     */
    public static final String EXPIRETIME = "expire_time";
    public static final String NOTIFYCATEGORY = "notify_category";

    public static final String CREATE_SQL = "CREATE TABLE " + TABLE_NAME + " ("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SERVERID + " TEXT,"
            + PUSH_TYPE + " INTEGER,"
            + ICONURL + " TEXT,"
            + TITLE + " TEXT,"
            + CONTENT + " TEXT,"
            + TIME + " INTEGER,"
            + HASREAD + " INTEGER,"
            + SHOWTYPE + " INTEGER,"
            + NOTIFYTYPE + " INTEGER,"
            + RESPONSETYPE + " INTEGER,"
            + RESPONSEPARAMS + " TEXT,"
            + HASHANDLE + " INTEGER,"
            + USERID + " INTEGER,"
            + EXPIRETIME + " TEXT,"
            + NOTIFYCATEGORY + " INTEGER"
            + ")";

    /**
     * The "if exists" clause keeps this statement from failing when the table has not been created
     * yet.
     */
    public static final String DROP_SQL = "drop table if exists " + TABLE_NAME;
}
