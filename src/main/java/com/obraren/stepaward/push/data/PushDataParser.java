/*
 * Converts push messages between three forms: a JSON object from the server, a row of the message
 * table, and a MessageInfo. parseMessageInfoFromJSONObject fills a new MessageInfo from JSON keys.
 * parseMessageInfoToContentValues turns a MessageInfo into the column values that PushDataModel
 * inserts or updates, and parseMessageInfoFromCursor reads the cursor's current row back. Column
 * names come from PushSQLiteOpenHelper, so the two table-facing methods must stay in step with its
 * schema and with each other.
 */
package com.obraren.stepaward.push.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;

import org.json.JSONObject;

/**
 * push表的解析工具类
 *
 */

public class PushDataParser {
    /**
     * 将jsonObject转化为MessageInfo
     */
    public static MessageInfo parseMessageInfoFromJSONObject(JSONObject jo) {
        // A null object gives null rather than an empty message.
        if (jo == null) {
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        MessageInfo info = new MessageInfo();
        // Missing keys do not throw: optString gives "", optInt and optLong give 0, and userId
        // alone defaults to -1. The id, read and handled flags and expire time are not taken from
        // JSON.
        info.setServerId(jo.optString("server_id"));
        info.setPushType(jo.optInt("pushType"));
        info.setUserId(jo.optInt("userId", -1));
        info.setTitle(jo.optString("title"));
        info.setIcon(jo.optString("icon"));
        info.setContent(jo.optString("content"));
        info.setShowType(jo.optInt("showType"));
        info.setNotifyType(jo.optInt("notifyType"));
        info.setResponseType(jo.optInt("responseType"));
        info.setResponseParams(jo.optString("responseParams"));
        info.setPassThrough(jo.optInt("pass_through"));
        info.setSendTime(jo.optLong("send_time"));
        info.setClientStat(jo.optInt("client_stat"));
        info.setNotifyCategory(jo.optInt("notifyCategory"));

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return info;
    }

    /**
     * 从数据库中读取MessageInfo
     *
     * @return 从数据库中读取出来的Info
     */
    public static MessageInfo parseMessageInfoFromCursor(Cursor cursor) {
        // Reads the row the cursor is on without moving it, so the caller must position it first.
        // The cursor must carry every column read here, as the queries with a null column list do.
        if (cursor == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setId(cursor.getLong(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_ID)));
        info.setPushType(cursor.getInt(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_PUSH_TYPE)));
        info.setUserId(cursor.getInt(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_USER_ID)));
        info.setTitle(cursor.getString(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_TITLE)));
        info.setIcon(cursor.getString(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_ICON_URL)));
        info.setContent(cursor.getString(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_CONTENT)));
        info.setShowType(cursor.getInt(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_SHOW_TYPE)));
        info.setNotifyType(cursor.getInt(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_NOTIFY_TYPE)));
        info.setResponseType(cursor.getInt(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_RESPONSE_TYPE)));
        info.setResponseParams(cursor.getString(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_RESPOSE_PARAMS)));
        info.setServerId(cursor.getString(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_SERVER_ID)));
        info.setSendTime(cursor.getLong(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_TIME)));
        // Flags are stored as integers, and only the value 1 reads as true; 0, NULL or any other
        // number gives false.
        info.setHasRead(cursor.getLong(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_HAS_READ)) == 1);
        info.setHasHandle(cursor.getInt(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_HAS_HANDLE)) == 1);
        info.setNotifyCategory(cursor.getInt(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_NOTIFY_CATEGORY)));
        info.setExpireTime(cursor.getString(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_EXPIRE_TIME)));

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return info;
    }

    /**
     * 将MessageInfo转换成ContentValues使用
     *
     * @return 返回为转换后的contentValues
     */
    public static ContentValues parseMessageInfoToContentValues(MessageInfo info) {
        // A null message gives null values instead of an empty set.
        if (info == null) {
            return null;
        }

        ContentValues cv = new ContentValues();

        // _id is left out, so an insert gets a fresh autoincrement id and an update keeps the
        // row's own id. The pass-through value is not stored, so it does not survive a round trip
        // through the table.
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_PUSH_TYPE, info.getPushType());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_USER_ID, info.getUserId());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_TITLE, info.getTitle());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_ICON_URL, info.getIcon());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_CONTENT, info.getContent());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_SHOW_TYPE, info.getShowType());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_NOTIFY_TYPE, info.getNotifyType());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_RESPONSE_TYPE, info.getResponseType());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_RESPOSE_PARAMS, info.getResponseParams());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_SERVER_ID, info.getServerId());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_TIME, info.getSendTime());
        // Booleans are written as 1 or 0 to match the "== 1" checks in parseMessageInfoFromCursor.
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_HAS_READ, info.hasRead() ? 1 : 0);
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_HAS_HANDLE, info.hasHandle() ? 1 : 0);
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_NOTIFY_CATEGORY, info.getNotifyCategory());
        cv.put(PushSQLiteOpenHelper.COLUMN_NAME_EXPIRE_TIME, info.getExpireTime());

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return cv;
    }

    public PushDataParser() {
    }
}
