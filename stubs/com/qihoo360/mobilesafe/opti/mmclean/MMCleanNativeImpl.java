package com.qihoo360.mobilesafe.opti.mmclean;

import android.content.Context;

import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;

import java.util.ArrayList;
import java.util.List;

import zenletra.NativeCallbacks;
import zenletra.ScanOptions;

/**
 * Stand-in for the 360 WeChat-clean SDK's native scanner (native library not served): called
 * members only. The native engine that walks the file system is not rebuilt: init() fails, the
 * handle stays 0 and a scan finds nothing. The file digests (f15 to f19) are MD5, as in
 * NativeFuncsImpl.
 */
public class MMCleanNativeImpl {
    public NativeCallbacks.ScanListener scanListener;
    public NativeCallbacks.SnapshotListener snapshotListener;
    public NativeCallbacks.TrashCallback trashCallback;
    public NativeCallbacks.TrashListener trashListener;
    public NativeCallbacks.PathCallback pathCallback;
    public int scanFlags;
    public boolean initialized;
    public int nativeHandle;
    public long nativeInstance;
    public String configFileName;
    private final Context context;
    private final int mode;

    public MMCleanNativeImpl(Context context, int mode, String configFileName) {
        this.context = context;
        this.mode = mode;
        this.configFileName = configFileName;
    }

    public boolean init() {
        return false;
    }

    public void startScan(String rootPaths, ScanOptions options) {
        if (!initialized) {
            initialized = init();
        }
    }

    public void setQueryCategory(int categoryId, int subCategoryId) {
    }

    public String getSnapshotPath() {
        return context == null ? null : context.getFilesDir().getAbsolutePath() + "/snapshot_" + mode;
    }

    public void cancel() {
    }

    public void release() {
        initialized = false;
        nativeHandle = 0;
    }

    public static void nativeInsertManualRule(int handle, long instance, String rule) {
    }

    public static void nativeGetItems(int handle, long instance, int categoryId, int subCategoryId) {
    }

    public static void nativeCreateSnapShot(int handle, long instance, String path) {
    }

    public static void nativeSelect(int handle, long instance, int categoryId, int subCategoryId, boolean selected, String extra) {
    }

    public static List<String> loadTranslateList(Context context, String path, String key) {
        return new ArrayList<>();
    }

    public static long f15() {
        return NativeFuncsImpl.f40004();
    }

    public static void f16(long handle, byte[] buf, int off, int len) {
        NativeFuncsImpl.f40005(handle, buf, off, len);
    }

    public static byte[] f17(long handle) {
        return NativeFuncsImpl.f40006(handle);
    }

    public static void f18(long handle) {
        NativeFuncsImpl.f40007(handle);
    }

    public static byte[] f19(byte[] data, int off, int len) {
        return NativeFuncsImpl.f40008(data, off, len);
    }
}
