package clear.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FileEntry;

/**
 * Folder listings already made in this process, by folder path, with their total size and file
 * count.
 */
public class ResultCache {
    private static final ResultCache instance = new ResultCache();
    private final Map<String, CacheEntry> entries = new HashMap<>();

    public static ResultCache getInstance() {
        return instance;
    }

    public synchronized CacheEntry get(String path) {
        return entries.get(path);
    }

    public synchronized void put(String path, CacheEntry entry) {
        entries.put(path, entry);
    }

    public static class CacheEntry {
        private final List<FileEntry> files;
        public final long totalSize;
        public final long count;

        public CacheEntry(List<FileEntry> files, long totalSize, long count) {
            this.files = files;
            this.totalSize = totalSize;
            this.count = count;
        }

        public List<FileEntry> getFiles() {
            return files == null ? null : new ArrayList<>(files);
        }
    }
}
