package com.xm.ark.base.utils.log;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Log switch, and log files kept in the app's files folder.
 */
public final class LogUtils {
    private static boolean logEnable;

    private LogUtils() {
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    public static LocalLog saveLocal(String fileName) {
        return new LocalLog(new File(Utils.getApp().getFilesDir(), fileName));
    }

    public static final class LocalLog {
        private final File file;

        LocalLog(File file) {
            this.file = file;
        }

        public void writeContent(String content) {
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(content);
                writer.write('\n');
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
