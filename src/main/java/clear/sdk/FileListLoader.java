/*
 * Builds a list of FileEntry records for a folder and reports its total size and count through
 * one-element long arrays. loadFileList and loadFileListWithSize both lead into
 * loadFileListCached. That method returns the ResultCache entry for the path, or on a miss fills
 * one in one of two ways. On API 31 or later, when canAccessPath allows it, the folder is
 * enumerated with AppScanner; otherwise CoreServiceHolder is asked for a serialized listing, which
 * is then decoded. Both routes drop paths rejected by isAcceptedFile, and getFileNames reduces the
 * result to names.
 */
package clear.sdk;

import android.os.SystemClock;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FileEntry;

/**
 * 文件列表加载器
 */
public class FileListLoader {

    /**
     * 加载文件列表
     */
    public static List<FileEntry> loadFileList(String folderPath, int maxCount) {
        // Passes null for the size output, so only the list comes back.
        return loadFileListWithSize(folderPath, maxCount, null);
    }

    /**
     * 带缓存的文件列表获取
     */
    public static List<FileEntry> loadFileListCached(String folderPath, int maxCount, long[] outTotalSize, long[] outTotalCount) {
        // A rejected folder returns null without touching the cache or the output arrays.
        if (!isAcceptedFile(folderPath)) return null;

        ResultCache cache = ResultCache.getInstance();
        ResultCache.CacheEntry cached = cache.get(folderPath);

        // On a miss the result is wrapped in an entry and put into the cache even when
        // parseFileList returned a null list.
        if (cached == null) {
            long[] totalSizeTemp = new long[1];
            long[] totalCountTemp = new long[1];

            // 可直接访问时本地列举，否则解析获取到的数据（数量下限 30000）
            List<FileEntry> files = SdkVersionUtil.isSdk31OrLater() && SdkVersionUtil.canAccessPath(folderPath)
                    ? listFiles(folderPath, totalSizeTemp, totalCountTemp)
                    : parseFileList(folderPath, maxCount < 30000 ? 30000 : maxCount, totalSizeTemp, totalCountTemp);

            // maxCount is not part of the cache key, so later calls with another maxCount get the
            // list computed by the call that filled the entry.
            cached = new ResultCache.CacheEntry(files, totalSizeTemp[0], totalCountTemp[0]);
            cache.put(folderPath, cached);
        }

        // The outputs come from the cached entry, so on a hit they repeat the values computed on
        // the miss.
        if (outTotalSize != null) outTotalSize[0] = cached.totalSize;
        if (outTotalCount != null) outTotalCount[0] = cached.count;
        return cached.getFiles();
    }

    /**
     * 获取并解析文件列表数据。
     * 数据格式：总大小、总数、条目数，随后每个条目依次为名称、类型、大小、修改时间。
     */
    private static List<FileEntry> parseFileList(String folderPath, int maxCount, long[] outTotalSize, long[] outTotalCount) {
        // The size is zeroed first so an early return leaves 0, while the count output keeps the
        // caller's value until the header is read.
        if (outTotalSize != null) {
            outTotalSize[0] = 0L;
        }
        List<FileEntry> files = null;
        DataInputStream input = null;
        try {
            if (!CoreServiceHolder.isEnabled()) {
                return files;
            }
            // When rewritePaths is set, adjustPath rewrites the path before it is sent; maxCount
            // travels with the request.
            byte[] data = CoreServiceHolder.fetchBytes(SdkConfig2.rewritePaths ? adjustPath(folderPath) : folderPath, maxCount);
            if (data == null) {
                return files;
            }
            // From here on the list exists, so a failure partway through parsing returns the
            // entries decoded so far instead of null.
            files = new ArrayList<>();
            input = new DataInputStream(new ByteArrayInputStream(data));
            // The header is two longs and then an int, read in that order. DataInputStream reads
            // them big-endian, and readUTF expects a two-byte length prefix followed by modified
            // UTF-8.
            long totalSize = input.readLong();
            if (outTotalSize != null) {
                outTotalSize[0] = totalSize;
            }
            long totalCount = input.readLong();
            if (outTotalCount != null) {
                outTotalCount[0] = totalCount;
            }
            int entryCount = input.readInt();
            for (int index = 0; index < entryCount; index++) {
                FileEntry entry = new FileEntry();
                entry.name = input.readUTF();
                entry.type = input.readInt();
                entry.size = input.readLong();
                entry.lastModified = input.readLong();
                // Accepted entries with non-empty names are kept. A rejected directory has its
                // size subtracted from the total, and a rejected non-directory lowers the count by
                // one. Example: header total 500 and count 3, plus one rejected 100-byte file,
                // gives count 2 while the total stays 500.
                if (isAcceptedFile(folderPath + File.separator + entry.name)) {
                    if (!TextUtils.isEmpty(entry.name)) {
                        files.add(entry);
                    }
                } else if (entry.isDirectory()) {
                    // 被过滤的条目从统计中扣除
                    if (outTotalSize != null) {
                        outTotalSize[0] -= entry.size;
                    }
                } else if (outTotalCount != null) {
                    outTotalCount[0] -= 1L;
                }
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError a GC is requested and the thread pauses 100 ms; the method still
            // returns whatever list was built.
            System.gc();
            SystemClock.sleep(100L);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }
        }
        return files;
    }

    /**
     * Rejects a path only when FileFilterConfig.enabled is set, the lowercased path lacks the
     * decoded suffix, and PathUtils.isAllowedPath refuses it. Any exception counts as acceptance.
     */
    private static boolean isAcceptedFile(String path) {
        try {
            if (FileFilterConfig.enabled
                    && !path.toLowerCase().endsWith(StringDecoder.decode(""))
                    && !PathUtils.isAllowedPath(SdkConfig.getAppContext(), path)) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * 获取文件名列表
     */
    public static List<String> getFileNames(String folderPath) {
        // Asks for at most Integer.MAX_VALUE entries; a null list gives null, not an empty list.
        List<FileEntry> files = loadFileList(folderPath, Integer.MAX_VALUE);
        List<String> names;
        if (files == null) {
            names = null;
        } else {
            names = new ArrayList<>();
            for (FileEntry entry : files) {
                names.add(entry.name);
            }
        }
        return names;
    }

    private static String adjustPath(String path) {
        try {
            // The replacement runs only when the lowercased path does not already contain the
            // decoded string; an error returns the path unchanged.
            if (!path.toLowerCase().contains(StringDecoder.decode(""))) {
                path = path.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Exception e) {
        }
        return path;
    }

    public static List<FileEntry> loadFileListWithSize(String folderPath, int maxCount, long[] outTotalSize) {
        return loadFileListCached(folderPath, maxCount, outTotalSize, null);
    }

    /**
     * 直接列举目录内容并统计总大小与文件数
     */
    public static List<FileEntry> listFiles(String folderPath, long[] outTotalSize, long[] outTotalCount) {
        List<FileEntry> files = new ArrayList<>();
        long totalSize;
        long fileCount;
        try {
            // Enumerates with the application context from SdkConfig2. An exception anywhere
            // returns the entries gathered so far and leaves both outputs untouched.
            Iterator iterator = AppScanner.listEntries(SdkConfig2.getInstance().getContext().getApplicationContext(), folderPath, null)
                    .iterator();
            totalSize = 0L;
            fileCount = 0L;
            while (iterator.hasNext()) {
                AppModel.AppEntry item = (AppModel.AppEntry) iterator.next();
                if (isAcceptedFile(folderPath + File.separator + item.name)) {
                    FileEntry entry = new FileEntry();
                    entry.name = item.name;
                    entry.size = item.size;
                    // The scanner's time is multiplied by 1000, so a value in seconds becomes
                    // milliseconds; type is 0 for directories and 1 otherwise.
                    entry.lastModified = item.lastModified * 1000L;
                    entry.type = !item.directory ? 1 : 0;
                    files.add(entry);
                    // Directories add their size to the total as well, but only entries whose
                    // isFile() is true raise the count.
                    totalSize += entry.size;
                    if (entry.isFile()) {
                        fileCount += 1L;
                    }
                }
            }
        } catch (Exception e) {
            return files;
        }
        if (outTotalSize != null) {
            outTotalSize[0] = totalSize;
        }
        if (outTotalCount != null) {
            outTotalCount[0] = fileCount;
        }
        return files;
    }

}
