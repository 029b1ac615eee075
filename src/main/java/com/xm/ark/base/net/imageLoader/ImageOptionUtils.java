package com.xm.ark.base.net.imageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The image loader's display options: cached in memory and on disk.
 */
public final class ImageOptionUtils {
    private static final DisplayImageOptions DEFAULT = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private ImageOptionUtils() {
    }

    public static DisplayImageOptions getDefaultOption() {
        return DEFAULT;
    }
}
