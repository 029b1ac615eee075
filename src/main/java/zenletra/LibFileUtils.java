package zenletra;

import java.io.File;

/** Makes an extracted native library readable and executable by all (0755). */
public final class LibFileUtils {
    private LibFileUtils() {
    }

    public static boolean setPermissions(String path) {
        File file = new File(path);
        return file.setReadable(true, false) & file.setExecutable(true, false);
    }
}
