package com.quavafen.stepaward.base.utils;

/** A storage size as text (see {@link FileSizeUtils}), under the name some callers use. */
public class TimeFormatter {

    public static String format(long size) {
        return FileSizeUtils.formatSize(size);
    }
}
