package clear.sdk;

import java.io.File;
import java.io.FileFilter;

/**
 * The entry filter DirFileCounter counts with: every entry of the folder.
 */
public class ht$1 implements FileFilter {
    @Override
    public boolean accept(File file) {
        return true;
    }
}
