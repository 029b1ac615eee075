/*
 * Copies bundled assets into the app's private files directory. It decides which copy is newer by
 * reading companion ".timestamp" files that hold a decimal long. openAssetOrFileStream and
 * updateFileFromAssetIfNewer both first seed missing private copies and then compare
 * getFileTimestamp with getAssetTimestamp. The remaining methods are helpers for quiet closing,
 * Base64 text, comment-skipping line reading and order-free list comparison.
 */
package zenletra.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileUtils2 {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {}
        }
    }

    public static void copyAssetToFile(Context context, String str, File file) throws IOException {
        copyStreamToFile(context.getAssets().open(str), file);
    }

    /**
     * Copies in 1 KB chunks and closes both streams in every case, including when a copy fails, so
     * the caller must not reuse the input stream afterwards.
     */
    public static void copyStreamToFile(InputStream inputStream, File file) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read != -1) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    fileOutputStream.flush();
                    return;
                }
            }
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
        }
    }

    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Returns a stream over the private copy when its timestamp is at least the asset's, and
     * otherwise over the asset; it returns null if neither opens. Example: a private stamp of 100
     * and an asset stamp of 200 give the asset stream. A missing stamp reads as 0, so two missing
     * stamps tie at 0 and the private copy is used.
     */
    public static InputStream openAssetOrFileStream(Context context, String str) {
        InputStream inputStream = null;
        try {
            // Seeding errors are ignored so the timestamp comparison below still runs.
            File file = new File(context.getFilesDir(), str);
            if (!file.exists()) {
                copyAssetToFile(context, str, file);
            }
            File file2 = new File(context.getFilesDir(), str + ".timestamp");
            if (!file2.exists()) {
                copyAssetToFile(context, str + ".timestamp", file2);
            }
        } catch (Exception ignored) {
        }
        if (getFileTimestamp(context, str) >= getAssetTimestamp(context, str)) {
            try {
                inputStream = context.openFileInput(str);
            } catch (Exception ignored) {
            }
        }
        if (inputStream == null) {
            try {
                inputStream = context.getAssets().open(str);
            } catch (Exception ignored) {
            }
        }
        return inputStream;
    }

    /**
     * Flag 0 is Base64.DEFAULT. The decoded bytes become text in the platform default charset.
     */
    public static String decodeBase64(String str) {
        return !TextUtils.isEmpty(str) ? new String(Base64.decode(str, 0)) : "";
    }

    public static List<String> readLines(Reader reader) {
        BufferedReader bufferedReader = null;
        ArrayList arrayList = new ArrayList();
        try {
            bufferedReader = new BufferedReader(reader, 1024);
            while (true) {
                String readLine = bufferedReader.readLine();
                // Reading stops at the first empty line or at end of input, so lines after a blank
                // one are not returned. The "#" test runs before trimming, so an indented "#" line
                // is kept.
                if (TextUtils.isEmpty(readLine)) {
                    break;
                } else if (!readLine.startsWith("#")) {
                    arrayList.add(readLine.trim());
                }
            }
            closeQuietly(bufferedReader);
            if (arrayList.size() <= 0) {
                return new ArrayList(0);
            }
            return arrayList;
        } catch (Exception e) {
            return new ArrayList(0);
        } finally {
            closeQuietly(bufferedReader);
        }
    }

    /**
     * Parses the first line of the asset "<name>.timestamp" as a long. A missing asset or
     * unparsable text yields 0.
     */
    public static long getAssetTimestamp(Context context, String str) {
        DataInputStream dataInputStream = null;
        try {
            dataInputStream = new DataInputStream(context.getAssets().open(str + ".timestamp"));
            return Long.parseLong(dataInputStream.readLine());
        } catch (Exception e) {
            return 0L;
        } finally {
            closeQuietly(dataInputStream);
        }
    }

    /**
     * Same as getAssetTimestamp but reads the private "<name>.timestamp" file. Any Throwable,
     * including a missing file, yields 0.
     */
    public static long getFileTimestamp(Context context, String str) {
        long fileTimestamp;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = context.openFileInput(str + ".timestamp");
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            fileTimestamp = Long.parseLong(dataInputStream.readLine());
            closeQuietly(fileInputStream);
        } catch (Throwable e) {
            fileTimestamp = 0;
            closeQuietly(fileInputStream);
        }
        return fileTimestamp;
    }

    /**
     * Treats null and empty lists as equal. Otherwise it requires equal sizes and that each
     * element of list2 appears in list, ignoring order; for example, ["a","b"] and ["b","a"] give
     * true.
     */
    public static boolean hasSameElements(List<String> list, List<String> list2) {
        if (isCollectionEmpty(list) && isCollectionEmpty(list2)) {
            return true;
        }
        if (isCollectionEmpty(list) && !isCollectionEmpty(list2)) {
            return false;
        }
        if (!isCollectionEmpty(list) && isCollectionEmpty(list2)) {
            return false;
        }
        if (list.size() != list2.size()) {
            return false;
        }
        Set hashSet = new HashSet(1);
        for (String add : list) {
            hashSet.add(add);
        }
        for (String contains : list2) {
            if (!hashSet.contains(contains)) {
                return false;
            }
        }
        return true;
    }

    public static boolean assetExists(Context context, String str) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(str);
            closeQuietly(inputStream);
            return inputStream != null;
        } catch (Throwable th) {
            closeQuietly(inputStream);
            return false;
        }
    }

    /**
     * Overwrites the private copy only when the asset stamp is strictly greater. The private
     * ".timestamp" file is left as it was seeded, because only the data file is recopied here.
     */
    public static void updateFileFromAssetIfNewer(Context context, String str) {
        try {
            File file = new File(context.getFilesDir(), str);
            if (!file.exists()) {
                copyAssetToFile(context, str, file);
            }
            File file2 = new File(context.getFilesDir(), str + ".timestamp");
            if (!file2.exists()) {
                copyAssetToFile(context, str + ".timestamp", file2);
            }
        } catch (Exception ignored) {
        }
        if (getFileTimestamp(context, str) < getAssetTimestamp(context, str)) {
            try {
                copyAssetToFile(context, str, new File(context.getFilesDir(), str));
            } catch (Exception ignored) {
            }
        }
    }
}
