package cn.zenbedex.android.device;

import android.util.Log;

public class Logger {

    private static final String TAG = "zenbedex";

    public enum Tag { DECRYPT_FAILED }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(Tag tag, String msg) {
        Log.w(TAG, tag + ": " + msg);
    }
}
