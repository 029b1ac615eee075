package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the 360 clean SDK's storage-device helpers (not served): the storage roots the app
 * can see, the primary shared storage first, then each other volume holding app-specific files.
 */
public final class StorageDeviceUtils {
    private StorageDeviceUtils() {
    }

    public static ArrayList<String> getInternalAndExternalSDPath(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir == null) {
                    continue;
                }
                String path = dir.getAbsolutePath();
                int cut = path.indexOf("/Android/data/");
                String root = cut > 0 ? path.substring(0, cut) : path;
                if (!paths.contains(root)) {
                    paths.add(root);
                }
            }
        }
        return paths;
    }

    public static List<String> getStoragePathSortByLength(Context context) {
        List<String> paths = getInternalAndExternalSDPath(context);
        Collections.sort(paths, (a, b) -> a.length() - b.length());
        return paths;
    }
}
