package com.quavafen.stepaward.base.utils;

/** {@link FileSizeUtils} under the name some callers use. */
public class SizeFormatter extends FileSizeUtils {
}
