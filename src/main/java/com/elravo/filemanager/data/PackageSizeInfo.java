package com.elravo.filemanager.data;

/** The storage one app takes, as the package manager or StorageStatsManager measures it. */
public class PackageSizeInfo {
    public String packageName;
    public long codeSize;
    public long dataSize;
    public long cacheSize;
}
