package zenletra.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths the native scan resolved in this process; emptied when a scanner is released.
 */
public final class PathCache {
    private static final List<String> paths = new ArrayList<>();

    private PathCache() {
    }

    public static synchronized void add(String path) {
        paths.add(path);
    }

    public static synchronized void clearCachedPaths() {
        paths.clear();
    }
}
