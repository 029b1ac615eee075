package clear.sdk;

import java.util.List;

/**
 * Entries of a folder listing made through the document provider or from the installed apps, and
 * the source of package names that stands for the folders of Android/data.
 */
public class AppModel {

    public static class AppEntry {
        public String name;
        public long size;
        /** Last change in seconds. */
        public long lastModified;
        public boolean directory;
    }

    public interface AppSource {
        List<String> packageNames();
    }
}
