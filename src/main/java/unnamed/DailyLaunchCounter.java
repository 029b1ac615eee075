/*
 * Counts app launches within a 24-hour window that starts at the first stored timestamp.
 * saveTodayDate writes that timestamp only if none is stored yet. recordLaunch asks
 * isAllowedToday, which allows launches while no date is stored or less than 24 hours have passed
 * since it. An allowed launch increments the persisted count, reports it to AdCoreHelper with type
 * 13 and logs it. A refused check latches allowedToday to false for the rest of the process.
 */
package unnamed;

import android.os.Build;

import com.quavafen.stepaward.business.utils.ErrorLogger;
import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.obraren.step_obraren.StringDecoder;

import java.util.concurrent.TimeUnit;

/**
 * 每日启动次数计数器
 */
public class DailyLaunchCounter {

    final static String eventKey = StringDecoder.decode("");

    private final static String dayKey = StringDecoder.decode("");
    private final static String countKey = StringDecoder.decode("");
    private final static String dateKey = StringDecoder.decode("");
    private static int retryCount = 0;

    private static int launchCount = 0;
    /**
     * Once false it stays false for the process, because isAllowedToday returns early before any
     * reassignment.
     */
    private static boolean allowedToday = true;

    /**
     * 记录启动次数
     */
    public static void recordLaunch() {
        if (!isAllowedToday()) {
            ErrorLogger.log(eventKey, StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        incrementLaunchCount();
        // Reported after the increment, so the value includes this launch.
        AdCoreHelper.report(13, String.valueOf(launchCount));
        ErrorLogger.log(eventKey, StringDecoder.decode("") + launchCount);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private static boolean isAllowedToday() {
        if (!allowedToday) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        long date = PreferenceUtils.getLong(dateKey);
        // date 为 0 说明尚未记录过日期
        if (date == 0) {
            // With no stored date, launches are allowed.
            allowedToday = true;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }

        // 计算时间差
        long offset = System.currentTimeMillis() - date;
        // Example: with the date stored at time t, a call at t+23h gives true and one at t+25h
        // gives false.
        boolean result = offset < TimeUnit.HOURS.toMillis(24);

        allowedToday = result;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    private static void incrementLaunchCount() {
        // The in-memory count is lazily seeded from preferences; e.g. a stored 4 becomes 4, and
        // the increment saves 5.
        if (launchCount == 0) {
            launchCount = PreferenceUtils.getInt(countKey, 0);
        }

        PreferenceUtils.putInt(countKey, ++launchCount);
        ErrorLogger.log(eventKey, StringDecoder.decode("") + launchCount);
        for (int i = 0; i < 10; i++) {

        }
    }

    public static void onDayStart() {
        saveTodayDate();
    }

    public static void saveTodayDate() {
        String key = dateKey;
        // Only the first call writes, so the window start never moves in later calls.
        if (PreferenceUtils.getLong(key) == 0) {
            PreferenceUtils.putLong(key, System.currentTimeMillis());
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
