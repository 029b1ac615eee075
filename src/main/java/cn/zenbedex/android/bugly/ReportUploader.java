/*
 * Sends cached crash files to a server whose base URL is held in a public static field. uploadAll
 * lists the files in the crash cache directory that match the app id and starts one thread per
 * file. Each thread chooses a send path by file type. A file is deleted only after a successful
 * send, or when it is skipped as not allowed. Failed files stay on disk for the next call.
 */
package cn.zenbedex.android.bugly;

import android.content.Context;

import cn.zenbedex.android.bugly.appinfo.AppInfo;
import cn.zenbedex.android.bugly.cache.CrashFileStore;
import cn.zenbedex.android.bugly.cache.FileChecker;
import cn.zenbedex.android.bugly.report.Probe;

import java.io.File;
import java.util.ArrayList;

/**
 * 负责上传异常信息
 *
 */
public class ReportUploader {

    /**
     * Bugly.setCustomHost replaces this value; getUploadUrl appends a fixed path to whatever it
     * holds at call time.
     */
    public static String baseUrl = decrypt("5f2e3236317b27327f25203927656829333b31232972723923", 62);


    private static String getUploadUrl() {
        return baseUrl + decrypt("18267c79607e3d217c6b76766c6e7768656e20322c", 103);
    }

    public static void uploadAll(Context context, String appid) {

        String crashDir = CrashFileStore.getCacheDirPath(context);
        ArrayList<File> crashFiles = CrashFileStore.listMatchingFiles(crashDir, appid);

        for (File file : crashFiles) {

            // The URL is built here, so a host set after this loop does not affect threads already
            // started.
            new Thread(new UploadTask(file, getUploadUrl())).start();

        }

    }

    private static class UploadTask implements Runnable {

        File file;
        String url;

        public UploadTask(File file, String url) {
            this.file = file;
            this.url = url;
        }

        @Override
        public void run() {

            if (CrashFileStore.isTargetFile(file.getAbsolutePath())) {

                // 不允许上传的文件直接删除
                if (AppInfo.isKeyValid() || FileChecker.isEligible(file)) {

                    String crashContent = CrashFileStore.readFileLines(file);

                    // On a failed send, returning before the delete keeps the file for a retry on
                    // the next uploadAll.
                    if (!Probe.send(url, crashContent)) {
                        return;
                    }
                }
            } else {
                // Non-target files are read with readFileContent and sent unchanged through
                // sendRaw.
                String crashContent = CrashFileStore.readFileContent(file);

                if (!Probe.sendRaw(url, crashContent)){
                    return;
                }
            }
            file.delete();
        }
    }

    // 解码十六进制混淆字符串
    private static String decrypt(String hex, int key) {
        try {
            int length = hex.length()/2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for(int j = 0; j < length; j++){
                bytes[j] = (byte)("0123456789abcdef".indexOf(chars[j * 2]) << 4 | "0123456789abcdef".indexOf(chars[j * 2 + 1]));
            }
            byte mask = (byte)  (12  ^ key);

            bytes[0] = (byte) (55 ^ bytes[0]);
            byte prev = bytes[0];

            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ( prev ^ bytes[i] ^ mask);
                prev=  bytes[i];
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
