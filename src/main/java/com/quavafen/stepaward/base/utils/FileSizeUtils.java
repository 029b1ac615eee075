package com.quavafen.stepaward.base.utils;

import kotlin.Pair;
import unnamed.FileSizeFormatter;

/** A file size as text: the number and unit that {@link FileSizeFormatter} gives. */
public class FileSizeUtils {

    public static String formatSize(long size) {
        Pair<String, String> sizeAndUnit = FileSizeFormatter.INSTANCE.formatFileSize(size);
        return sizeAndUnit.getFirst() + sizeAndUnit.getSecond();
    }
}
