/*
 * Deletes confidence.dat from the app's internal files directory, but only while
 * CleanConfig.enabled is set, and logs the call first.
 */
package zenletra;

import android.content.Context;

import java.io.File;

public final class ConfidenceCacheUtil {
    private static Object LOCK = new Object();

    public static void deleteConfidenceFile(Context context) {
        if (CleanConfig.enabled) {
            ClassifierLog.logLevel(1, "------ delConfidenceCacheFile -----");
            // Deletions through this class run one at a time under LOCK.
            synchronized (LOCK) {
                File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "confidence.dat");
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
