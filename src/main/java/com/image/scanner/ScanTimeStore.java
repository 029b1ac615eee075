/*
 * Holds last-run timestamps for many features in memory, reads all of them from PrefsStore when an
 * instance is built, and writes six scan timestamps back through setters. getInstance lazily
 * creates one shared instance, but the constructor is public, so any new instance reloads the
 * stored values itself. Each setter updates its field and then stores the value under the same key
 * that loadTimes reads. This means a value set through one instance reaches other instances only
 * when they are created later.
 */
package com.image.scanner;

import com.obraren.tool.utils.PrefsStore;

public class ScanTimeStore {
    /**
     * Volatile, so a thread that sees a non-null instance also sees the fields that loadTimes
     * filled in.
     */
    private static volatile ScanTimeStore sInstance;

    private long lastPhoneBootTime;       //上次手机加速时间
    private long lastJunkCleanTime;       //上次垃圾清理时间
    private long lastWechatCleanTime;     //上次微信专清
    private long lastWxCleanTime;       //上次微信清理
    private long lastVideoCleanTime;      //上次视频清理
    private long lastCpuCoolerTime;       //上次cpu降温
    private long lastPowerSavingTime;     //上次极速省电
    private long lastPowerUserSavingTime; //上次用户设置省电
    private long lastAppManagerTime;      //上次应用管理
    private long lastGameAccelerateTime;  //上次游戏加速
    private long lastPermissionTime;      //上次权限设置时间
    private long lastVirusCleanTime;      //上次病毒查杀
    private long lastBackDialogTime;      //上次后退弹窗时间
    private long lastDeepCleanTime;      //上次深度清理
    private long imageRestorationTime;     //上一次图片修复的时间
    private long lastFileAnalysisTime;     //上一次文件分析的时间
    
    private long lastScanCountTime; //上次计数识别
    private long lastScanCarTime; //上次找车
    private long lastScanFruitTime; //上次水果识别
    private long lastScanTextTime; //上次文本识别
    private long lastScanPlantTime; //上次植物识别
    private long lastScanAnimalTime; //上次动物识别

    /**
     * Loading happens once, here; the fields are not refreshed later if PrefsStore changes
     * underneath.
     */
    public ScanTimeStore() {
        loadTimes();
    }

    /**
     * Each key falls back to 0L when nothing is stored, so 0 means no time has been recorded yet.
     */
    private void loadTimes() {
        lastPhoneBootTime = PrefsStore.getLong("last_phone_boot_time", 0L);

        lastJunkCleanTime = PrefsStore.getLong("last_junk_clean_time", 0L);

        lastWechatCleanTime = PrefsStore.getLong("last_wechat_clean_time", 0L);

        lastVideoCleanTime = PrefsStore.getLong("last_video_clean_time", 0L);

        lastCpuCoolerTime = PrefsStore.getLong("last_cpu_cooler_time", 0L);

        lastPowerSavingTime = PrefsStore.getLong("last_power_saving_time", 0L);

        lastPowerUserSavingTime = PrefsStore.getLong("last_power_user_saving_time", 0L);

        lastAppManagerTime = PrefsStore.getLong("last_app_manager_time", 0L);

        lastGameAccelerateTime = PrefsStore.getLong("last_game_accelerate_time", 0L);

        lastPermissionTime = PrefsStore.getLong("last_permission_time", 0L);

        lastVirusCleanTime = PrefsStore.getLong("last_virus_clean_time", 0L);

        lastBackDialogTime = PrefsStore.getLong("last_back_dialog_time", 0L);

        lastDeepCleanTime = PrefsStore.getLong("last_deep_clean_time", 0L);

        // These two keys start with "key_" rather than "last_"; renaming them would lose values
        // that are already stored.
        imageRestorationTime = PrefsStore.getLong("key_image_restoration_time", 0L);
        lastFileAnalysisTime = PrefsStore.getLong("key_file_analysis_time", 0L);

        lastScanCountTime = PrefsStore.getLong("last_scan_count_time", 0L);

        lastScanCarTime = PrefsStore.getLong("last_scan_car_time", 0L);

        lastScanFruitTime = PrefsStore.getLong("last_scan_fruit_time", 0L);

        lastScanTextTime = PrefsStore.getLong("last_scan_text_time", 0L);

        lastScanPlantTime = PrefsStore.getLong("last_scan_plant_time", 0L);

        lastScanAnimalTime = PrefsStore.getLong("last_scan_animal_time", 0L);
        // Reads "last_wx_clean_time", which is a separate key from "last_wechat_clean_time" above.
        lastWxCleanTime = PrefsStore.getLong("last_wx_clean_time", 0L);
    }

    public static ScanTimeStore getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from building two instances.
        if (sInstance == null) {
            synchronized (ScanTimeStore.class) {
                if (sInstance == null) {
                    sInstance = new ScanTimeStore();
                }
            }
        }
        return sInstance;
    }
    
    /**
     * The key must match the one in loadTimes exactly, or the saved value will not come back on
     * the next load; the time unit is whatever the caller passes.
     */
    public void setLastScanCarTime(long time) {
        this.lastScanCarTime = time;
        PrefsStore.putLong("last_scan_car_time", time);
    }
    
    public void setLastScanFruitTime(long time) {
        this.lastScanFruitTime = time;
        PrefsStore.putLong("last_scan_fruit_time", time);
    }
    
    
    public void setLastScanTextTime(long time) {
        this.lastScanTextTime = time;
        PrefsStore.putLong("last_scan_text_time", time);
    }

    public void setLastScanPlantTime(long time) {
        this.lastScanPlantTime = time;
        PrefsStore.putLong("last_scan_plant_time", time);
    }

    public void setLastScanAnimalTime(long time) {
        this.lastScanAnimalTime = time;
        PrefsStore.putLong("last_scan_animal_time", time);
    }
    
    public void setLastScanCountTime(long time) {
        this.lastScanCountTime = time;
        PrefsStore.putLong("last_scan_count_time", time);
    }
}
