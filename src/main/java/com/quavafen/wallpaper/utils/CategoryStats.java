package com.quavafen.wallpaper.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.utils.PrefsStore;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the wallpaper pages share: the records handed from a list to the details page, the
 * wallpaper chosen for the call show, the current category ids, and the set-option counters.
 */
public final class CategoryStats {

    private static final String KEY_CURRENT_RECORD = "wallpaper_call_show_record";

    private static List<WallPaperSourceBean.RecordsBean> cachedRecords;
    private static int primaryCategoryId;
    private static int secondaryCategoryId;

    private CategoryStats() {
    }

    public static void setPrimaryCategoryId(int id) {
        primaryCategoryId = id;
    }

    public static void setSecondaryCategoryId(int id) {
        secondaryCategoryId = id;
    }

    /** The records a list handed on, as a new list the details page may change; null when none. */
    public static List<WallPaperSourceBean.RecordsBean> getCachedRecords() {
        return cachedRecords == null ? null : new ArrayList<>(cachedRecords);
    }

    /** A list page hands its records to the details page it opens. */
    public static void updateRecords(List<WallPaperSourceBean.RecordsBean> records) {
        cachedRecords = records == null ? null : new ArrayList<>(records);
    }

    /** The charge popup hands its cached record(s) to the details page. */
    public static void saveRecords(List<WallPaperSourceBean.RecordsBean> records) {
        updateRecords(records);
    }

    /** The wallpaper shown over the call screen; null when none was chosen. */
    public static WallPaperSourceBean.RecordsBean getCurrentRecord() {
        String json = PrefsStore.getString(KEY_CURRENT_RECORD, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, WallPaperSourceBean.RecordsBean.class);
    }

    public static void setCurrentRecord(WallPaperSourceBean.RecordsBean record) {
        PrefsStore.putString(KEY_CURRENT_RECORD, record == null ? "" : JSON.toJSONString(record));
    }

    /** A set option (1 home screen, 2 lock screen, 3 both) picked for a picture. */
    public static void recordClick(int action) {
        EventTracker.trackEvent("wallpaper_set_option", "kind", "picture", "option", String.valueOf(action),
                "category", String.valueOf(primaryCategoryId), "subcategory", String.valueOf(secondaryCategoryId));
    }

    /** A set option picked for a video. */
    public static void trackSetType(int type) {
        EventTracker.trackEvent("wallpaper_set_option", "kind", "video", "option", String.valueOf(type),
                "category", String.valueOf(primaryCategoryId), "subcategory", String.valueOf(secondaryCategoryId));
    }
}
