package zenletra;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The image classifier's database: one row per classified image with its category and
 * confidence.
 */
public final class ClassifierDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "wx_classifier.db";
    private static final int VERSION = 1;

    public ClassifierDbHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS classifier (path TEXT PRIMARY KEY, category INTEGER, confidence REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS classifier");
        onCreate(db);
    }
}
