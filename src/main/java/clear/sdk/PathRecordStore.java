package clear.sdk;

import android.content.Context;

/**
 * The storage roots known for this session, as StoragePaths lists them.
 */
public class PathRecordStore {
    private final Context context;

    PathRecordStore(Context context) {
        this.context = context;
    }

    public boolean hasPath(String path) {
        for (StoragePaths.PathInfo info : StoragePaths.getPathInfos(context)) {
            if (info.rootPath != null && info.rootPath.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }
}
