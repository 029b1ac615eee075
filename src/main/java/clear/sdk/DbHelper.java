/*
 * Wraps one SQLite database at schema version 1 behind a process-wide helper. getInstance creates
 * the helper lazily under a class lock. getDatabase opens the writable database on its first
 * request and then hands back the same handle. onCreate builds the schema by running a list of
 * decoded SQL fragments as one statement, and onUpgrade does nothing, so a version bump leaves
 * existing tables as they are.
 */
package clear.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obraren.step_obraren.StringDecoder;

public class DbHelper extends SQLiteOpenHelper {
    private static final String TAG = DbHelper.class.getSimpleName();
    /**
     * Set once by getInstance and never replaced; the context passed to later getInstance calls is
     * ignored.
     */
    private static DbHelper instance = null;
    /**
     * Counts calls to getDatabase; the database is opened only on the first call or while no
     * handle is held.
     */
    private int openCount;
    private Context context;
    private SQLiteDatabase database;

    private DbHelper(Context context) {
        super(context, StringDecoder.decode(""), null, 1);
        this.context = context;
    }

    public static DbHelper getInstance(Context context) {
        synchronized (DbHelper.class) {
            if (instance == null) {
                instance = new DbHelper(context);
            }

            return instance;
        }
    }

    // Joins the fragments into one statement and executes it.
    private void executeStatements(String[] statements, SQLiteDatabase database) {
        int len = 0;
        for (String sql : statements) {
            len += sql.length();
        }

        // The capacity is the summed fragment length plus two spare chars. Fragments are joined
        // with no separator, so each one must carry its own spacing and terminators.
        StringBuilder sb = new StringBuilder(len + 2);
        for (String sql : statements) {
            sb.append(sql);
        }

        database.execSQL(sb.toString());
    }

    public SQLiteDatabase getDatabase() {
        synchronized (this) {
            ++this.openCount;
            if (this.openCount == 1 || this.database == null) {
                try {
                    // An open failure is swallowed and database keeps its previous value, which
                    // may be null, so callers must check the result.
                    this.database = instance.getWritableDatabase();
                } catch (Throwable e) {
                }
            }

            return this.database;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] statements = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        this.executeStatements(statements, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
