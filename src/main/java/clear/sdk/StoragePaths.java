package clear.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zenletra.StorageVolumeHelper;

/**
 * The mounted storage volumes as the SAF code addresses them: a lower-cased root for matching,
 * the root path, the volume id used in document ids and whether it is the primary volume.
 */
public class StoragePaths {

    public static class PathInfo {
        public String name;
        public String rootPath;
        public String volumeId;
        public String rootId;
        public boolean primary;
        public boolean external;

        @Override
        public String toString() {
            return "PathInfo [" + rootPath + " " + volumeId + " primary=" + primary + "]";
        }
    }

    public static List<PathInfo> getPathInfos(Context context) {
        List<PathInfo> infos = new ArrayList<>();
        for (StorageVolumeHelper.StorageVolumeItem item : StorageVolumeHelper.getStorageVolumes(context)) {
            PathInfo info = new PathInfo();
            info.name = item.lowerPath;
            info.rootPath = item.path;
            info.volumeId = item.uuid;
            info.rootId = item.uuid;
            info.primary = Boolean.TRUE.equals(item.primary);
            info.external = !info.primary;
            infos.add(info);
        }
        return infos;
    }

    public static String getRootPath() {
        return StorageVolumeHelper.getPrimaryStoragePath();
    }
}
