/*
 * Process-wide singleton that owns one SQLite connection for the classifier table, with every
 * state change guarded by a static lock object. getInstance creates it lazily. The constructor
 * first asks ClassifierDbHelper for a writable database and, if that throws, opens the helper's
 * database file directly. close releases the connection and drops the singleton, so the next
 * getInstance builds a fresh one. clearCache drops and recreates the classifier table, then
 * closes.
 */
package zenletra;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ClassifierDatabase {
    private static final Object lock = new Object();
    /**
     * Written only inside synchronized(lock) and reset to null by close().
     */
    private static ClassifierDatabase instance = null;
    private final Context appContext;
    /**
     * Stays null when both open attempts in the constructor fail; isDatabaseOpen then treats the
     * instance as invalid.
     */
    private SQLiteDatabase database;
    private ClassifierDbHelper dbHelper;

    private ClassifierDatabase(Context paramContext) {
        appContext = paramContext;
        dbHelper = new ClassifierDbHelper(paramContext);
        try {
            database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
            ClassifierLog.logVerbose("getWritableDatabase error: " + e.getMessage());
            e.printStackTrace();
            try {
                // Fallback that opens the file the helper would use, at the path the context
                // reports for DATABASE_NAME.
                database = SQLiteDatabase.openDatabase(
                        appContext.getDatabasePath(ClassifierDbHelper.DATABASE_NAME).getPath(),
                        null,
                        0x10000000 | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            } catch (Exception e1) {
                ClassifierLog.logVerbose("openDatabase error: " + e1.getMessage());
                e1.printStackTrace();
            }
        }
    }

    public static void close() {
        synchronized (lock) {
            if (instance != null) {
                SQLiteDatabase database = instance.database;
                if (database != null)
                    database.close();
            }
            // Cleared even when no connection was open, so a later getInstance constructs a new
            // object.
            instance = null;
        }
    }

    /**
     * Side effect: on a null or closed connection it logs and calls close(), discarding the
     * singleton; Java monitors are reentrant, so the nested synchronized in close() does not
     * block.
     */
    private boolean isDatabaseOpen() {
        synchronized (lock) {
            boolean isOpen = database != null && database.isOpen();
            if (!isOpen) {
                ClassifierLog.logVerbose("Database invalid !");
                close();
            }
            return isOpen;
        }
    }

    public static ClassifierDatabase getInstance(Context paramContext) {
        // The outer test skips locking once the instance exists; the inner test stops two threads
        // that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ClassifierDatabase(paramContext);
                }
            }
        }
        return instance;
    }

    public final void clearCache() {
        ClassifierLog.logLevel(1, "--- clearDBCache ---- ");
        if (isDatabaseOpen()) {
            synchronized (lock) {
                // Rechecked under the lock because another thread could close the connection
                // between isDatabaseOpen and this point.
                if (dbHelper != null && database != null && database.isOpen()) {
                    try {
                        database.execSQL("DROP TABLE IF EXISTS classifier");
                        // The helper's onCreate rebuilds the schema on the same connection right
                        // after the drop.
                        dbHelper.onCreate(database);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs even if the drop failed, leaving this object's connection closed; callers
                // get a usable database only through a new getInstance.
                close();
            }
        }
    }
}
