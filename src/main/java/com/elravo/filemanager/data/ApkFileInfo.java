package com.elravo.filemanager.data;

import android.content.pm.PackageInfo;

/** An APK file found on the storage, with what its archive says about the app inside. */
public class ApkFileInfo {
    private String filePath;
    private long size;
    private long lastModified;
    private String label;
    private PackageInfo packageInfo;
    private boolean system;
    private String appName;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPath() {
        return filePath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    /** The package name inside the archive, or null when the archive could not be read. */
    public String getPackageName() {
        return packageInfo == null ? null : packageInfo.packageName;
    }

    /** The APK holds an app that is installed as a system app. */
    public void setSystem(boolean system) {
        this.system = system;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
