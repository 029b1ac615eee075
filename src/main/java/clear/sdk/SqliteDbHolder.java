/*
 * Takes the database from the DbHelper instance for the context at construction and keeps it.
 */
package clear.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SqliteDbHolder {

    private Context context;

    private SQLiteDatabase database;

    public SqliteDbHolder(Context context) {
        this.context = context;
        database = DbHelper.getInstance(this.context).getDatabase();
    }

    /**
     * The locks are static, so every SqliteDbHolder instance shares one read/write lock pair.
     */
    private static ReadWriteLock rwLock = new ReentrantReadWriteLock();

    private static Lock writeLock = rwLock.writeLock();

    private static Lock readLock = rwLock.readLock();
}
