/*
 * Stand-in for ZFileManager's file bean (com.zp.z_file, served by no registry): one file or folder
 * as the file manager's lists show it, with the members that the tree calls.
 */
package com.zp.z_file.content;

public class ZFileBean {

    private final String fileName;
    private final boolean isFile;
    private final String filePath;
    private final String date;
    /** Last modified time, in seconds, as text. */
    private final String originalDate;
    private final String size;
    private final long originaSize;
    private final String parent;
    private final String folderName;
    /** A folder's cover image (first image found in it), or null. */
    private final String thumbPath;
    private final String duration;
    /** Number of images in a folder bean. */
    private final int imageCount;
    private final String mimeType;
    private final long originalduration;
    private boolean isDelete;

    public ZFileBean(String fileName, boolean isFile, String filePath, String date, String originalDate,
                     String size, long originaSize, String parent, String folderName, String thumbPath,
                     String duration, int imageCount, String mimeType, long originalduration) {
        this.fileName = fileName;
        this.isFile = isFile;
        this.filePath = filePath;
        this.date = date;
        this.originalDate = originalDate;
        this.size = size;
        this.originaSize = originaSize;
        this.parent = parent;
        this.folderName = folderName;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.imageCount = imageCount;
        this.mimeType = mimeType;
        this.originalduration = originalduration;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFile() {
        return isFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDate() {
        return date;
    }

    public String getOriginalDate() {
        return originalDate;
    }

    public String getSize() {
        return size;
    }

    public long getOriginaSize() {
        return originaSize;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getImageCount() {
        return imageCount;
    }

    public long getOriginalduration() {
        return originalduration;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
