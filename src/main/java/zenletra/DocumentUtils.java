/*
 * Answers questions about a document Uri (existence, name, type, size, time, read, write and
 * delete ability) by querying its ContentResolver for one column at a time. Most methods go
 * through queryString or queryLong, which return null or a default on any failure, so callers
 * can't tell a missing value from an error. documentExists runs its own query with a bounded retry
 * on security errors. Every cursor is closed through closeQuietly, and nothing is cached between
 * calls.
 */
package zenletra;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.text.TextUtils;

public final class DocumentUtils
{
    /**
     * Any row for the Uri means it exists; a null cursor makes getCount throw, which the last
     * catch turns into false.
     */
    public static boolean documentExists(final Context context, final Uri uri) {
        final ContentResolver contentResolver = context.getContentResolver();
        Cursor query = null;
        try {
            query = contentResolver.query(uri, new String[] { "document_id" }, null, null, null);
            return query.getCount() > 0;
        }
        catch (SecurityException e) {
            if (AppEnv.isDebug()) {
                final String message = "exists error: " + e + " uri: " + uri;
            }
            try {
                // Some permission errors are transient, so the query is retried a few times
                if (clear.sdk.FileUriUtils.isSecurityException(e)) {
                    // Up to 10 more tries, each after a 2 ms sleep, so at most about 20 ms of
                    // sleeping is added before giving up with false.
                    for (int i = 0; i < 10; i++) {
                        if (AppEnv.isDebug()) {
                            final String message = "exists: " + uri + " retry: " + i;
                        }
                        try {
                            SystemClock.sleep(2L);
                            // Only a query that succeeds is stored in query, so the finally block
                            // closes the last cursor actually opened.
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
            // Reached when every retry failed or the error was not one isSecurityException
            // accepts.
            return false;
        }
        catch (Throwable t) {
            if (AppEnv.isDebug()) {
                final String message = "Failed exists uri:" + uri;
            }
            // Any other failure, including a null cursor, reads as not existing.
            return false;
        }
        finally {
            // Runs on every return path, including the early return inside the retry loop.
            closeQuietly(query);
        }
    }

    public static String getName(final Context context, final Uri uri) {
        return queryString(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME);
    }

    public static boolean isDirectory(final Context context, final Uri uri) {
        // A directory is recognised only by the directory MIME type; a failed query yields null,
        // which reads as not a directory.
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(
                queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE));
    }

    public static boolean isReadable(final Context context, final Uri uri) {
        // The permission check runs first and short-circuits, so no query is made without read
        // permission; a document with no MIME type counts as unreadable.
        return context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED
                && !TextUtils.isEmpty(queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE));
    }

    public static boolean isWritable(final Context context, final Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // Both values are read before mime is checked, so even a false result can cost two
        // queries.
        final String mime = queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
        final long flags = queryLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS, 0L);
        if (TextUtils.isEmpty(mime)) {
            return false;
        }
        // The delete flag alone makes any document count as writable, file or directory.
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        // Directories need the create flag: a folder with only FLAG_SUPPORTS_WRITE returns false,
        // while a file with only that flag returns true.
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(mime)) {
            return (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0;
        }
        return (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    public static boolean canDelete(final Context context, final Uri uri) {
        return (queryLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS, 0L)
                & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0;
    }

    public static long getLength(final Context context, final Uri uri) {
        // A missing size or a failed query gives 0, the same as an empty file.
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_SIZE, 0L);
    }

    public static long lastModified(final Context context, final Uri uri) {
        // 0 is returned when the time is unknown or the query fails.
        return queryLong(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED, 0L);
    }

    private static String queryString(final Context context, final Uri uri, final String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] { column }, null, null, null);
            // Null is returned for a null cursor, no rows or a NULL in the column; any Exception
            // during the query also gives null.
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        }
        catch (Exception e) {
            return null;
        }
        finally {
            closeQuietly(cursor);
        }
    }

    private static long queryLong(final Context context, final Uri uri, final String column, final long defaultValue) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] { column }, null, null, null);
            // Same rules as queryString but with the caller's default, e.g. 0L from getLength when
            // the provider leaves COLUMN_SIZE null.
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : defaultValue;
        }
        catch (Exception e) {
            return defaultValue;
        }
        finally {
            closeQuietly(cursor);
        }
    }
    
    /**
     * Unchecked exceptions from close are rethrown and checked ones dropped; since this runs in
     * finally, a rethrown one replaces the method's return value.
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
