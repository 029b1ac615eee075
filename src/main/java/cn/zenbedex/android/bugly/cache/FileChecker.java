package cn.zenbedex.android.bugly.cache;

import java.io.File;

/**
 * A crash file may go without a valid app key only when the crash passed through the SDK's own
 * code.
 */
public class FileChecker {

    public static boolean isEligible(File file) {
        return CrashFileStore.readFileContent(file).contains("cn.zenbedex.android.");
    }
}
