/*
 * Serializable holder for one junk-clean entry: a name, advice text, an int icon and a string net
 * icon, a size, a path, a package name, a type, and flags for chosen, expanded, system and
 * scan-finished state. Every field is set and read only through plain accessors with no checks, so
 * callers are responsible for keeping the fields consistent with each other.
 */
package com.elravo.filemanager.junk.business;

import java.io.Serializable;

/**
 * 垃圾清理实体信息
 */
public class JunkCleanInfo implements Serializable {
    private String mName;
    private String mAdvice;
    private int mIcon;
    private String mNetIcon;
    private long mFileSize;
    /**
     * mIsSystem and mIsScanFinish start false explicitly; mIsChoosed and mIsExpand get the same
     * false default from Java.
     */
    private boolean mIsSystem = false;
    private boolean mIsChoosed;
    private boolean mIsExpand;
    /**
     * Stored as given; Java serialization of this object also needs the assigned IJunkType
     * implementation to be Serializable, otherwise writeObject throws NotSerializableException.
     */
    private IJunkType mType;
    private String mPath;
    private String mPackageName;
    private boolean mIsScanFinish = false;

    public String getAdvice() {
        return mAdvice;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public int getIcon() {
        return mIcon;
    }

    public String getName() {
        return mName;
    }

    public String getNetIcon() {
        return mNetIcon;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getPath() {
        return mPath;
    }

    public IJunkType getType() {
        return mType;
    }

    public boolean isChoosed() {
        return mIsChoosed;
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    public boolean isScanFinish() {
        return mIsScanFinish;
    }

    public boolean isSystem() {
        return mIsSystem;
    }

    public void setAdvice(String advice) {
        mAdvice = advice;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }

    public void setIsChoosed(boolean isChoosed) {
        mIsChoosed = isChoosed;
    }

    public void setIsExpand(boolean isExpand) {
        mIsExpand = isExpand;
    }

    public void setIsScanFinish(boolean isScanFinish) {
        mIsScanFinish = isScanFinish;
    }

    public void setIsSystem(boolean isSystem) {
        mIsSystem = isSystem;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNetIcon(String netIcon) {
        mNetIcon = netIcon;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setType(IJunkType type) {
        mType = type;
    }

}
