package unnamed;

/**
 * One entry of a folder listing: name, type (1 a file, otherwise a folder), size and last change
 * in milliseconds.
 */
public class FileEntry {
    public String name;
    public int type;
    public long size;
    public long lastModified;

    public boolean isFile() {
        return type == 1;
    }

    public boolean isDirectory() {
        return !isFile();
    }
}
