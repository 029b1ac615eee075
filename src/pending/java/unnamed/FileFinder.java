package unnamed;

import java.io.File;

public final class FileFinder {

    public static File getExistingFile(String path, FileMap map) {
        File file = map.get(path);
        return file == null || !file.exists() ? null : file;
    }
}
