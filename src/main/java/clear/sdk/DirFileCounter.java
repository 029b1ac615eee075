/*
 * Counts the entries of one folder, whose path comes from StringDecoder, and derives an adjusted
 * count from that number. Both methods give 1 when the folder can't be listed.
 */
package clear.sdk;

import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.io.FileFilter;

public class DirFileCounter {

    public static int countFiles() {
        try {
            File file = new File(StringDecoder.decode(""));
            // File.listFiles returns null when the path is not a readable folder. That case and
            // any exception both give 1.
            File[] array = file.listFiles(new AllEntriesFilter());
            if (array != null) {
                return array.length;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }
    }


    public static int getAdjustedCount() {
        int count = countFiles();
        // Counts above 3 drop by one, so 5 gives 4 and 4 gives 3. A count of 3 or less passes
        // through unchanged.
        if (count > 3) {
            return count - 1;
        } else {
            return count;
        }
    }

    /**
     * The entry filter DirFileCounter counts with: every entry of the folder.
     */
    private static final class AllEntriesFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return true;
        }
    }
}
