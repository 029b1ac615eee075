/*
 * Keeps push messages in a local SQLite table and offers add, update, delete, lookup and list
 * operations on them. Callers share one object obtained from getInstance, whose private
 * constructor creates the helper. Messages to be written are turned into ContentValues by
 * PushDataParser. Most operations then go through the synchronized insert, insertList, query,
 * update and delete wrappers, which act on the helper's database. Reads come back as Cursors that
 * each caller walks and closes itself, turning rows back into MessageInfo through the parser.
 * After destroy the shared reference is dropped, so the next getInstance builds a new object with
 * a new helper.
 */
package com.obraren.stepaward.push.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送模块的数据管理者
 *
 */

public class PushDataModel {

    /**
     * The shared instance, created lazily by getInstance and cleared by destroy; both are static
     * synchronized, so they take the class lock when reading or changing it.
     */
    private static PushDataModel sSelf = null;

    /**
     * Set only in the constructor. Each wrapper checks it for null and returns -1, null or 0
     * instead of touching the database.
     */
    private PushSQLiteOpenHelper mHelper = null;

    /**
     * 添加消息到数据库表中
     *
     * @param info 待添加的消息
     * @return 返回消息在数据库表中的主键
     */
    public long addMessageToDb(MessageInfo info) {
        // The result is the row id from SQLiteDatabase.insert, which is -1 when the insert fails;
        // the wrapper also gives -1 when there is no helper.
        long returnId = insert(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME, null, PushDataParser.parseMessageInfoToContentValues(info));

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return returnId;
    }

    /**
     * 删除数据表中的消息
     *
     * @param info 待删除的消息
     * @return 返回删除的消息个数
     */
    public int deleteMessageFromDb(MessageInfo info) {
        // Rows are matched by the local primary key _id, not by server id, so info must carry the
        // id read from the table. The id is joined into the where clause as a number, and the
        // result is the count of removed rows, 0 when none match.
        int returnId = delete(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME,
                PushSQLiteOpenHelper.COLUMN_NAME_ID + " = " + info.getId(), null);

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return returnId;
    }

    /**
     * 批量删除消息
     *
     * @param arrayList 用来删除的消息列表
     * @return 返回成功删除的消息个数
     */
    public int deleteMessageInfosFromDb(ArrayList<MessageInfo> arrayList) {
        // A null or empty list returns 0 without touching the database.
        if (arrayList == null || arrayList.isEmpty()) {
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return 0;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Null entries are skipped. For ids 3 and 7 the clause becomes "_id = 3 or _id = 7",
        // because the separator is only added once the buffer already holds a term.
        for (MessageInfo info : arrayList) {
            if (info == null)
                continue;
            if (stringBuffer.length() > 0) {
                stringBuffer.append(" or ");
            }
            stringBuffer.append(PushSQLiteOpenHelper.COLUMN_NAME_ID + " = " + info.getId());
        }
        int returnId = delete(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME,
                stringBuffer.toString(), null);

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return returnId;
    }

    /**
     * 删除带有特定事件点的消息
     *
     * @param eventCode 特定事件点
     * @return 返回删除的消息个数，未找到时返回-1
     */
    public int deleteLastAppointEventCode(String eventCode) {
        // Reads the id and response params of every row with no ORDER BY, so rows are visited in
        // the order SQLite returns them. Only the first row that matches is deleted, and the scan
        // stops there.
        Cursor cursor = query(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME,
                new String[]{PushSQLiteOpenHelper.COLUMN_NAME_ID, PushSQLiteOpenHelper.COLUMN_NAME_RESPOSE_PARAMS},
                null, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String responseParams = cursor.getString(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_RESPOSE_PARAMS));
                    long id = cursor.getLong(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_ID));
                    if (!TextUtils.isEmpty(responseParams)) {
                        try {
                            // The response params column holds JSON whose "businessParams" value
                            // is itself a JSON string, so it is parsed twice. optString yields ""
                            // for a missing key, which the isEmpty check then skips.
                            JSONObject jo = new JSONObject(responseParams);
                            String businessParams = jo.optString("businessParams");
                            if (!TextUtils.isEmpty(businessParams)) {
                                jo = new JSONObject(businessParams);
                                // A null eventCode never matches, since equals(null) is false.
                                if (jo.optString("eventCode").equals(eventCode)) {
                                    // The cursor is closed before the delete so that no reader is
                                    // left open. The value returned is the number of rows removed.
                                    cursor.close();
                                    return delete(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME,
                                            PushSQLiteOpenHelper.COLUMN_NAME_ID + "=" + id, null);
                                }
                            }
                        } catch (JSONException e) {
                            // A row with malformed JSON is logged and skipped, and the scan goes
                            // on to the next row.
                            e.printStackTrace();
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        // Returns -1 when no row matched or the query gave no cursor. This keeps "not found" apart
        // from a delete that removed 0 rows.
        return -1;
    }

    /**
     * 将所有的消息清空
     */
    public void clearAllData() {
        // Goes to the helper directly rather than through the delete wrapper. Emptying the table
        // does not reset the AUTOINCREMENT counter, so new ids keep rising.
        mHelper.getWritableDatabase().execSQL("delete from " + PushSQLiteOpenHelper.MESSAGE_TABLE_NAME);

        if (Build.BRAND.equals("noah"))
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
    }

    /**
     * 更新数据表中的消息
     *
     * @param info 待更新的消息
     */
    public int updateMessageToDb(MessageInfo info) {
        // Every column the parser fills is rewritten on the row with the same _id. The result is
        // the number of changed rows, 0 when the id is not found or there is no helper.
        ContentValues cv = PushDataParser.parseMessageInfoToContentValues(info);
        int row = update(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME, cv, PushSQLiteOpenHelper.COLUMN_NAME_ID + " = " + info.getId(), null);

        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return row;
    }

    /**
     * 检测是否存在该serverId的消息
     *
     * @param serverId 消息id
     * @return 当存在返回true, 否则返回false
     */
    public boolean hasMessageByServerId(String serverId) {
        // A null or empty serverId gives false without querying.
        if (TextUtils.isEmpty(serverId)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return false;
        } else {
            // Fetches server_id from every row and compares in Java rather than filtering in SQL.
            // It returns true at the first equal value, closing the cursor first.
            Cursor cursor = query(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME,
                    new String[]{PushSQLiteOpenHelper.COLUMN_NAME_SERVER_ID}, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String msgSid = cursor.getString(cursor.getColumnIndex(PushSQLiteOpenHelper.COLUMN_NAME_SERVER_ID));
                    if (!TextUtils.isEmpty(msgSid) && msgSid.equals(serverId)) {
                        cursor.close();
                        return true;
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

    }

    /**
     * 批量添加消息到数据库表中
     *
     * @param msgs 待添加的消息列表
     * @return 成功返回1，否则返回-1
     */
    public long addMessageListToDb(List<MessageInfo> msgs) {
        // msgs must not be null, since the for-each loop would throw.
        List<ContentValues> cvList = new ArrayList<ContentValues>();
        for (MessageInfo messageInfo : msgs) {
            ContentValues values = PushDataParser.parseMessageInfoToContentValues(messageInfo);
            cvList.add(values);
        }
        // insertList reports 1 whenever a helper exists. A row whose db.insert returns -1 does not
        // change that result.
        long returnId = insertList(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME, null, cvList);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return returnId;
    }


    /**
     * 从数据库中读取所有的消息
     *
     * @return 数据库中的MessageInfo列表
     */
    public ArrayList<MessageInfo> getAllMessageInfosFromDB() {
        // Returns every row as a MessageInfo in database order; an empty table gives an empty
        // list, not null.
        ArrayList<MessageInfo> arrayList = new ArrayList<MessageInfo>();
        Cursor cursor = query(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME, null, null, null, null, null, null);
        if (cursor != null && cursor.moveToFirst())
            do {
                MessageInfo info = PushDataParser.parseMessageInfoFromCursor(cursor);
                if (info != null) {
                    arrayList.add(info);
                }
            } while (cursor.moveToNext());
        if (cursor != null) {
            cursor.close();
        }

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return arrayList;
    }

    /**
     * 从数据库中读取特定userId下的所有消息
     *
     * @param userId 用户id，-1表示没有用户id的消息
     * @return 该用户下的MessageInfo列表
     */
    public ArrayList<MessageInfo> getAllMessageInfosFromDB(int userId) {
        ArrayList<MessageInfo> arrayList = new ArrayList<MessageInfo>();
        // For userId -1 the clause matches rows whose user_id is NULL or equals Integer.MIN_VALUE
        // (-2147483648). For any other value, such as 42, it becomes "user_id = 42".
        String selection = userId == -1 ? PushSQLiteOpenHelper.COLUMN_NAME_USER_ID + " is NULL" + " or " + PushSQLiteOpenHelper.COLUMN_NAME_USER_ID + " = " + Integer.MIN_VALUE : PushSQLiteOpenHelper.COLUMN_NAME_USER_ID + " = " + userId;
        Cursor cursor = query(PushSQLiteOpenHelper.MESSAGE_TABLE_NAME, null, selection, null, null, null, null);
        if (cursor != null && cursor.moveToFirst())
            do {
                MessageInfo info = PushDataParser.parseMessageInfoFromCursor(cursor);
                if (info != null) {
                    arrayList.add(info);
                }
            } while (cursor.moveToNext());
        if (cursor != null) {
            cursor.close();
        }

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return arrayList;
    }

    /**
     * Only the first call's context is used to build the helper; later calls return the existing
     * object and ignore their argument.
     */
    public static synchronized PushDataModel getInstance(Context context) {
        if (sSelf == null) {
            sSelf = new PushDataModel(context);
        }
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return sSelf;
    }


    /**
     * Runs cleanup and drops the shared reference. The next getInstance call then constructs a
     * fresh object and helper.
     */
    public static synchronized void destroy() {
        if (sSelf != null) {
            sSelf.cleanup();
            sSelf = null;
        }

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }


    public void cleanup() {
    }

    /**
     * 添加数据到数据表中
     */
    public synchronized long insert(String table, String nullColumnHack, ContentValues values) {

        if (mHelper != null) {
            long rst = mHelper.getWritableDatabase().insert(table, nullColumnHack, values);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return rst;
        }

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return -1;
    }

    /**
     * 添加数据到数据表中
     */
    public synchronized long insertList(String table, String nullColumnHack, List<ContentValues> cvList) {
        if (mHelper != null) {
            SQLiteDatabase db = mHelper.getWritableDatabase();
            // All rows go in one transaction, so the batch is committed once instead of once per
            // row.
            db.beginTransaction(); //手动设置开始事务
            //批量操作
            for (ContentValues contentValues : cvList) {
                db.insert(table, nullColumnHack, contentValues);
            }
            db.setTransactionSuccessful(); //设置事务处理成功，不设置会自动回滚不提交
            db.endTransaction(); //处理完成
            // Closes the database the helper handed out; a later getWritableDatabase or
            // getReadableDatabase call on the helper opens it again.
            db.close();

            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return 1;
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return -1;
    }

    /**
     * 查找符合查询条件的数据
     */
    public synchronized Cursor query(String table, String[] columns, String selection,
                                     String[] selectionArgs, String groupBy, String having, String orderBy) {
        // The caller owns the returned cursor and must close it. Null comes back when there is no
        // helper, which is why every caller checks for null.
        if (mHelper != null) {
            Cursor rst = mHelper.getReadableDatabase().query(table, columns, selection,
                    selectionArgs, groupBy, having, orderBy);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return rst;
        }

        return null;
    }

    /**
     * 更新数据表中的数据
     */
    public synchronized int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (mHelper != null) {
            int rst = mHelper.getWritableDatabase().update(table, values, whereClause, whereArgs);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return rst;
        }
        return 0;
    }

    /**
     * 根据条件删除数据
     */
    public synchronized int delete(String table, String whereClause, String[] whereArgs) {
        // A null where clause removes every row, as SQLiteDatabase.delete defines.
        if (mHelper != null) {
            int rst = mHelper.getWritableDatabase().delete(table, whereClause, whereArgs);

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
            return rst;
        }

        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return 0;
    }

    /**
     * Private, so instances come only from getInstance. SQLiteOpenHelper opens or creates the
     * database file only on the first get*Database call.
     */
    private PushDataModel(Context context) {
        mHelper = new PushSQLiteOpenHelper(context);
    }
}
