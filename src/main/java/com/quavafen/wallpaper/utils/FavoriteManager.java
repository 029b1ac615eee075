package com.quavafen.wallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.HashSet;
import java.util.Set;

import unnamed.ViewCallback;

/** The user's favourite wallpapers, kept by id on this device. */
public final class FavoriteManager {

    private static final String FILE = "wallpaper_favorites";
    private static final String KEY_IDS = "ids";
    private static final FavoriteManager INSTANCE = new FavoriteManager();

    public static FavoriteManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean isFavorite(WallPaperSourceBean.RecordsBean record) {
        return record != null && prefs().getStringSet(KEY_IDS, new HashSet<>()).contains(String.valueOf(record.getId()));
    }

    /** Marks or unmarks the record as a favourite of the view's user. */
    public void setFavorite(WallPaperSourceBean.RecordsBean record, boolean favorite, ViewCallback view) {
        if (record == null) {
            return;
        }
        Set<String> ids = new HashSet<>(prefs().getStringSet(KEY_IDS, new HashSet<>()));
        if (favorite) {
            ids.add(String.valueOf(record.getId()));
        } else {
            ids.remove(String.valueOf(record.getId()));
        }
        prefs().edit().putStringSet(KEY_IDS, ids).apply();
    }

    public void updateFavorite(WallPaperSourceBean.RecordsBean record, boolean favorite, ViewCallback view) {
        setFavorite(record, favorite, view);
    }

    public void update(WallPaperSourceBean.RecordsBean record, boolean favorite, ViewCallback view) {
        setFavorite(record, favorite, view);
    }
}
