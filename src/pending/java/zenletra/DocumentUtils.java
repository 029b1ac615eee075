package zenletra;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

public final class DocumentUtils
{
    /**
     * Returns true only when the query yields at least one row; every failure returns false, and
     * the last cursor is closed in finally.
     */
    public static boolean documentExists(final Context context, final Uri uri) {
        final ContentResolver contentResolver = context.getContentResolver();
        Cursor query = null;
        try {
            query = contentResolver.query(uri, new String[] { "document_id" }, null, null, null);
            // A null cursor throws here and ends up in the Throwable branch as false.
            return query.getCount() > 0;
        }
        catch (SecurityException e) {
            if (AppEnv.isDebug()) {
                final String message = "exists error: " + e + " uri: " + uri;
            }
            try {
                // Some permission errors are transient, so the query is retried a few times
                if (SecurityErrors.isTransient(e)) {
                    // Up to 10 retries 2 ms apart, so at most about 20 ms of extra waiting. A
                    // retry that throws leaves no open cursor behind.
                    for (int i = 0; i < 10; i++) {
                        if (AppEnv.isDebug()) {
                            final String message = "exists: " + uri + " retry: " + i;
                        }
                        try {
                            SystemClock.sleep(2L);
                            query = contentResolver.query(uri, new String[] { "document_id" }, null, null, null);
                            return query.getCount() > 0;
                        }
                        catch (SecurityException retryError) {
                            // try again
                        }
                    }
                }
            }
            catch (Throwable t) {
                // treated as not existing
            }
            return false;
        }
        catch (Throwable t) {
            if (AppEnv.isDebug()) {
                final String message = "Failed exists uri:" + uri;
            }
            return false;
        }
        finally {
            closeQuietly(query);
        }
    }
    
    /**
     * Runtime exceptions from close are rethrown; checked ones are dropped.
     */
    private static void closeQuietly(final AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (RuntimeException e) {
                throw e;
            }
            catch (Exception e) {}
        }
    }
}
