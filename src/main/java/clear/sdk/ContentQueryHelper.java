/*
 * Asks a content provider about a URI through the context's ContentResolver: either whether a
 * one-column query returns any rows, or the long in the first row of one column. hasQueryResult
 * retries up to ten times, 2 ms apart, when the first query throws a SecurityException that
 * FileUriUtils.isSecurityException accepts. Any other failure yields false. queryLong falls back
 * to a default value, and both methods close their cursor through closeQuietly in a finally block.
 */
package clear.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import com.obraren.step_obraren.StringDecoder;

/**
 * ContentProvider查询工具，提供查询计数和带重试的查询。
 */
public class ContentQueryHelper {

    public static boolean hasQueryResult(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri,
                    new String[]{StringDecoder.decode("")},
                    null, null, null);
            // A null cursor from query throws NullPointerException here, which lands in the
            // Throwable branch below and yields false.
            return cursor.getCount() > 0;
        } catch (SecurityException ex) {
            try {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                    StringDecoder.decode("");
                    sb.append(ex).append(StringDecoder.decode("")).append(uri).toString();
                }
            } catch (Throwable t) {
                throw t;
            }
            try {
                // Only SecurityExceptions accepted by this check are retried; any other returns
                // false at once.
                if (FileUriUtils.isSecurityException(ex)) {
                    boolean success = false;
                    // Each attempt sleeps 2 ms and then re-queries, and the first attempt that
                    // does not throw ends the loop, so ten throwing attempts leave success false.
                    // A non-SecurityException thrown in an attempt reaches the outer catch and
                    // also returns false.
                    for (int retry = 0; retry < 10; retry++) {
                        if (SdkConfig.isSecondaryFlag()) {
                            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                            StringDecoder.decode("");
                            sb.append(uri).append(StringDecoder.decode("")).append(retry).toString();
                        }
                        try {
                            SystemClock.sleep(2L);
                            cursor = resolver.query(uri,
                                    new String[]{StringDecoder.decode("")},
                                    null, null, null);
                            // Even an empty result stops the retries, because the break follows
                            // any query that does not throw.
                            success = (cursor.getCount() > 0);
                            break;
                        } catch (SecurityException ignored) {
                        }
                    }
                    return success;
                }
                return false;
            } catch (Throwable t) {
                return false;
            }
        } catch (Throwable t) {
            try {
                if (SdkConfig.isSecondaryFlag()) {
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                    StringDecoder.decode("");
                    sb.append(uri).toString();
                }
            } catch (Throwable inner) {
                throw inner;
            }
            return false;
        } finally {
            // Runs on every path, including the returns inside the catch blocks; closeQuietly
            // skips a null cursor.
            closeQuietly(cursor);
        }
    }

    /**
     * Reads column 0 of the first row as a long. Example: with defaultValue -1, a cursor with no
     * rows, a null in that column, or any Exception from the query leaves -1 as the result.
     */
    private static long queryLong(Context context, Uri uri, String columnName, long defaultValue) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        long value = defaultValue;
        try {
            cursor = resolver.query(uri, new String[]{columnName}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = cursor.getLong(0);
            }
        } catch (Exception ex) {
            if (SdkConfig.isSecondaryFlag()) {
                StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
                StringDecoder.decode("");
                sb.append(uri).toString();
            }
        } finally {
            closeQuietly(cursor);
        }
        return value;
    }

    /**
     * Uses -1 as the result when nothing could be read, so a stored -1 looks the same as a failed
     * query.
     */
    public static long queryLongValue(Context context, Uri uri) {
        return queryLong(context, uri, StringDecoder.decode(""), -1L);
    }

    /**
     * Checked exceptions from close are swallowed, while RuntimeExceptions are rethrown to the
     * caller.
     */
    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
            }
        }
    }
}
