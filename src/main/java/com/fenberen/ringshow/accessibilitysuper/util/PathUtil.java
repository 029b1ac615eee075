package com.fenberen.ringshow.accessibilitysuper.util;

import com.test.rommatch.util.RomInfoManager;

import java.io.File;

/**
 * Where downloaded ROM configs are kept.
 */
public class PathUtil {

    public static File getRomConfigDir() {
        return new File(RomInfoManager.getInstance().getContext().getFilesDir(), "romconfigs");
    }
}
