/*
 * Loads keyed entries from a line-based file into an in-memory map at construction, keeping only
 * those whose timestamp lies within maxAgeMillis of now. The file sits in the app's files
 * directory unless cacheDirOverride is set. Both settings are static and are read in the
 * constructor, so they must be set before an instance is built. The file is read while holding a
 * ProcessFileLock, and the time spent is added to loadTimeMillis.
 */
package clear.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import unnamed.ProcessFileLock;

public class TimedCacheLoader {

    public static long maxAgeMillis;
    public static String cacheDirOverride;

    private ProcessFileLock sharedLock = new ProcessFileLock(StringDecoder.decode(""));

    private final Map<String, CacheEntry> entries = new HashMap<String, CacheEntry>();
    private long loadTimeMillis = 0;
    private final Context context;

    public TimedCacheLoader(Context context) {
        this.context = context;
        loadEntries();
    }

    /**
     * Creates the directory when it is missing; the file name comes from a decoded constant.
     */
    private String getCacheFilePath() {
        String cacheDir = cacheDirOverride;
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = context.getFilesDir().getAbsolutePath();
        }
        File parentDir = new File(cacheDir);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        return cacheDir + File.separator + StringDecoder.decode("");
    }

    /**
     * Zero or a negative value turns loading off entirely.
     */
    private static boolean hasMaxAge() {
        return maxAgeMillis > 0;
    }

    private void loadEntries() {
        if (hasMaxAge()) {
            File file = new File(getCacheFilePath());
            if (file.exists()) {
                long startTime = System.currentTimeMillis();
                BufferedReader reader = null;
                long now = System.currentTimeMillis();
                try {
                    // Waits up to 20 seconds (20 * 1000 ms) for the lock. Any exception inside
                    // this block ends the load early, keeping the entries already read.
                    sharedLock.acquire(context, false, 20 * 1000);
                    reader = new BufferedReader(new FileReader(getCacheFilePath()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        CacheEntry c = CacheEntry.parse(line);
                        if (c != null) {
                            // Age is absolute, so future timestamps count as well; with
                            // maxAgeMillis at 3600000, entries one minute old or one minute ahead
                            // are kept and one two hours old is dropped. A later line with the
                            // same key replaces an earlier one.
                            long diff = Math.abs(now - c.timestamp);
                            if (diff < maxAgeMillis) {
                                entries.put(c.key, c);
                            }
                        }
                    }
                } catch (Exception e) {
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e2) {}
                    }
                    try {
                        sharedLock.release();
                    } catch (Exception e3) {}
                }
                // Adds to the running total rather than overwriting it.
                loadTimeMillis += (System.currentTimeMillis() - startTime);
            }
        }
    }

}
