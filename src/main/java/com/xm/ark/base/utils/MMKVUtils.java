package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Named multi-process MMKV stores.
 */
public final class MMKVUtils {
    private MMKVUtils() {
    }

    public static MMKV mmkvWithID(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
