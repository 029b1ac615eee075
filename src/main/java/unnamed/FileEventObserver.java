/*
 * Forwards file events from a watched directory to a parent observer, joining the watched path
 * onto the relative path FileObserver reports; the base dispatchEvent ignores them.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;

public class FileEventObserver extends FileObserver {
    private String watchPath;
    private FileEventObserver parent;

    public FileEventObserver() {
        super("");
    }

    public FileEventObserver(String path) {
        super(path);
        this.watchPath = path;
    }

    public void setParent(FileEventObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(int event, String path) {
        if (null != parent) {
            parent.dispatchEvent(event, path, watchPath + File.separator + path);
        }
    }

    public void dispatchEvent(int event, String leaf, String path) {

    }
}
