package com.dfz.zenletra;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.ArrayList;
import java.util.List;

import clear.sdk.StorageAccessUtils;
import unnamed.GarbageNode;
import zenletra.AppEnv;
import zenletra.ScanCallback2;
import zenletra.ScanTask;
import zenletra.WxCleanController;
import zenletra.WxCleanManager2;

/**
 * The WeChat-clean screens' way to the clean SDK: the storage and folder grants that the scan
 * needs, the scan itself (the SDK's WeChat presenter WxCleanController, whose view this is) with
 * its categories handed on as GarbageNode trees, and the clean of one scanned category.
 */
public final class PermissionGuideHelper {
    /** The request code under which the folder picker answers (GuideOpenPermissionsActivity). */
    public static final int REQUEST_FOLDER = 273;
    private static final int SCENE_WECHAT = 0;
    private static WxCleanController controller;

    private PermissionGuideHelper() {
    }

    /** Told of a scan: each category as it is listed, the whole list, and the junk total. */
    public interface Callback {
        void onGarbageList(List<GarbageNode> list);

        void onGarbageItem(GarbageNode garbage);

        void onTotalSize(long size);
    }

    /** Told whether the category of this id was found and handed to the SDK's clean. */
    public interface CleanCallback {
        void onCleaned(int id, boolean cleaned);
    }

    /** True once the user has granted a folder through the system folder picker. */
    public static boolean isPermissionGranted() {
        for (UriPermission permission : StorageAccessUtils.getPersistedPermissions(AppEnv.getContext())) {
            if (permission.isReadPermission() && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /** All that the scan needs: storage access, and from Android 10 on the folder grant too. */
    public static boolean hasPermission() {
        Context context = AppEnv.getContext();
        boolean storage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        return storage && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isPermissionGranted());
    }

    /** Opens the system folder picker; its answer comes to the activity under REQUEST_FOLDER. */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_FOLDER);
    }

    /** Starts a WeChat junk scan that reports to callback; the previous scan's presenter is released. */
    public static synchronized void setCallback(Callback callback) {
        if (controller != null) {
            controller.getScanner().release();
        }
        controller = new WxCleanController(new ScanView(callback), SCENE_WECHAT);
        controller.startScan(true);
    }

    /** Cleans the scanned category of this id through the SDK's scan task. */
    public static void startClean(int id, CleanCallback callback) {
        ScanTask task = ScanTask.getInstance(SCENE_WECHAT);
        CategoryInfo category = task.getCategory(id);
        if (category != null) {
            task.clean(category, null, false);
            if (controller != null) {
                controller.removeCategoryItem(category);
            }
        }
        callback.onCleaned(id, category != null);
    }

    private static GarbageNode toNode(CategoryInfo info) {
        GarbageNode node = new GarbageNode(info.id, info.o0oo00oO, info.totalSize);
        if (info.children != null) {
            for (CategoryInfo child : info.children) {
                node.children.add(toNode(child));
            }
        }
        return node;
    }

    /** The presenter's view: hands its category list and total on to the screen's callback. */
    private static final class ScanView implements ScanCallback2 {
        private final Callback callback;

        ScanView(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onCategoriesLoaded(List<CategoryInfo> categories, WxCleanManager2.CategoryStats stats) {
            List<GarbageNode> nodes = new ArrayList<>();
            for (CategoryInfo info : new ArrayList<>(categories)) {
                GarbageNode node = toNode(info);
                nodes.add(node);
                callback.onGarbageItem(node);
            }
            callback.onGarbageList(nodes);
        }

        @Override
        public void addSize(long size) {
            callback.onTotalSize(size);
        }

        @Override
        public void addItem(Object item) {
        }

        @Override
        public void onDone() {
        }

        @Override
        public void refresh() {
        }

        @Override
        public void removeItem(Object item) {
        }

        @Override
        public void removeSize(long size) {
        }

        @Override
        public void reset() {
        }

        @Override
        public void setBusy(boolean busy) {
        }

        @Override
        public void setCancelable(boolean cancelable) {
        }

        @Override
        public void setChecked(boolean checked) {
        }

        @Override
        public void updateStats(WxCleanManager2.CategoryStats stats) {
        }
    }
}
