package com.quavafen.wallpaper.utils;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.BackgroundExecutor;
import com.obraren.wallpapersdk.media.MediaStoreInserter;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ActionTarget;
import unnamed.WallpaperSettings;

/**
 * Sets a wallpaper record on the device or saves it there. A picture is set through
 * WallpaperManager on the home screen (1), the lock screen (2) or both (3); a video becomes the
 * app's live wallpaper (VideoWallpaperService). The file is fetched on a worker thread and the
 * target hears the outcome on the main thread.
 */
public final class WallpaperActionManager {

    /** Scenes an action starts from: a list (default) or the details page. */
    public static final int DEFAULT_SOURCE = 0;
    public static final int SCENE_DETAIL = 1;
    /** The scene the wallpaper pages act from. */
    public static int wallpaperType = SCENE_DETAIL;

    private static final WallpaperActionManager INSTANCE = new WallpaperActionManager();

    public static WallpaperActionManager getInstance() {
        return INSTANCE;
    }

    /** Sets a picture record as wallpaper: which = 1 home screen, 2 lock screen, 3 both. */
    public void apply(Activity activity, WallPaperSourceBean.RecordsBean record, int position, ActionTarget target,
            boolean isBound, int which) {
        run(record, target, file -> {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) {
                throw new IOException("not a picture: " + file);
            }
            WallpaperManager manager = WallpaperManager.getInstance(activity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setBitmap(bitmap, null, true, wallpaperFlags(which));
            } else {
                manager.setBitmap(bitmap);
            }
        });
    }

    /** WallpaperManager flags for a set option; any other option sets both screens. */
    static int wallpaperFlags(int which) {
        if (which == 1) return WallpaperManager.FLAG_SYSTEM;
        if (which == 2) return WallpaperManager.FLAG_LOCK;
        return WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
    }

    /**
     * Sets a record as wallpaper. A video becomes the live wallpaper, with sound when withVoice;
     * when the app's live wallpaper already runs it switches to the new video, else the system's
     * live-wallpaper page opens on it. A picture is set as with {@link #apply}.
     */
    public void setWallpaper(Activity activity, WallPaperSourceBean.RecordsBean record, boolean withVoice, int position,
            ActionTarget target, boolean isBound, int which) {
        if (record == null || record.getType() != 1) {
            apply(activity, record, position, target, isBound, which);
            return;
        }
        run(record, target, file -> {
            WallpaperSettings.setWallpaperPath(file.getPath(), activity);
            WallpaperSettings.setMute(!withVoice, activity);
            ThreadUtils.runInUIThread(() -> {
                if (isLiveWallpaperRunning(activity)) {
                    VideoWallpaperService.requestWallpaperChange(activity);
                } else {
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(activity, VideoWallpaperService.class));
                    activity.startActivity(intent);
                }
            });
        });
    }

    public void executeAction(Activity activity, WallPaperSourceBean.RecordsBean record, boolean withVoice,
            int position, ActionTarget target, boolean isBound, int which) {
        setWallpaper(activity, record, withVoice, position, target, isBound, which);
    }

    private static boolean isLiveWallpaperRunning(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && VideoWallpaperService.class.getName().equals(info.getServiceName());
    }

    /** Saves a record to the device: a picture into the pictures folder (and the media store), a video into movies. */
    public void select(WallPaperSourceBean.RecordsBean record, ActionTarget target, boolean isBound, int scene) {
        run(record, target, file -> {
            Context context = Utils.getApp();
            boolean video = record.getType() == 1;
            File dir = context.getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            File saved = new File(dir, file.getName());
            copy(file, saved);
            if (!video) {
                MediaStoreInserter.insertImage(context, saved.getPath());
            }
        });
    }

    public void selectWallpaper(WallPaperSourceBean.RecordsBean record, ActionTarget target, boolean isBound, int scene) {
        select(record, target, isBound, scene);
    }

    public void executeActionDirectly(WallPaperSourceBean.RecordsBean record, ActionTarget target, boolean isBound,
            int scene) {
        select(record, target, isBound, scene);
    }

    private interface FileAction {
        void run(File file) throws IOException;
    }

    /** Fetches the record's file, runs the action on it off the main thread, then tells the target. */
    private static void run(WallPaperSourceBean.RecordsBean record, ActionTarget target, FileAction action) {
        if (record == null || TextUtils.isEmpty(record.getSourceUrl())) {
            if (target != null) ThreadUtils.runInUIThread(target::fail);
            return;
        }
        BackgroundExecutor.execute(() -> {
            try {
                File file = fetch(record);
                action.run(file);
                if (target != null) ThreadUtils.runInUIThread(() -> target.onSuccess(record, file));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                if (target != null) ThreadUtils.runInUIThread(target::fail);
            }
        });
    }

    /** The record's file: a local path as it is, a web address downloaded into the cache. */
    static File fetch(WallPaperSourceBean.RecordsBean record) throws IOException {
        String source = record.getSourceUrl();
        Uri uri = Uri.parse(source);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            File local = new File(uri.getScheme() == null ? source : uri.getPath());
            if (!local.isFile()) throw new IOException("no such file: " + local);
            return local;
        }
        String name = uri.getLastPathSegment();
        File file = new File(new File(Utils.getApp().getCacheDir(), "wallpaper"),
                record.getId() + "_" + (TextUtils.isEmpty(name) ? "source" : name));
        if (file.isFile() && file.length() > 0) {
            return file;
        }
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("download failed: " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                pipe(in, out);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        return file;
    }

    private static void copy(File from, File to) throws IOException {
        if (from.equals(to)) return;
        try (InputStream in = new java.io.FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            pipe(in, out);
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }
}
