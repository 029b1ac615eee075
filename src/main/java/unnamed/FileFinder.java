/*
 * Looks up a path in a disk cache and returns the cached file only if it still exists on disk,
 * otherwise null.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

public final class FileFinder {

    public static File getExistingFile(String path, DiskCache map) {
        File file = map.get(path);
        return file == null || !file.exists() ? null : file;
    }
}
