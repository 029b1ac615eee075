/*
 * Turns the cumulative step counter into a daily total kept in a private preference file. The file
 * holds four values: the uptime and wall time of the last reading, the total, and the last raw
 * counter. handleStepNum reads these values, decides from the two clocks whether the device
 * rebooted, adds the new steps, saves the new values and refreshes one reused Step. saveStepNum
 * overwrites only the total, and isTheSameDay lets callers tell when a new day has begun.
 */
package com.obbevan.stepcounter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.obbevan.stepcounter.bean.Step;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StepUtils {

    private final long DEFAULT_BOOT_TIME_SP = 0L;

    private SharedPreferences mSharedPreferences;

    private final String BOOT_TIME_KEY = "stepBootTimeKey";
    private final String CURRENT_TIME_KEY = "stepCurrentTimeKey";
    private final String STEP_NUM_KEY = "stepNumKey";
    private final String PRE_STEP_NUM_KEY = "preStepNumKey";// 当前步数

    public StepUtils(Context mContext) {
        mSharedPreferences = mContext.getSharedPreferences("mStepSpN", Context.MODE_PRIVATE);
    }

    /**
     * One Step object is reused on every call, so every caller receives the same object, and the
     * next reading overwrites it.
     */
    private Step mStep;

    private void setStepData(int totalStepNum, int curStep, long currentTime, long preTime, int preStepNum) {
        if (null == mStep) {
            mStep = new Step();
        }
        mStep.setCurrentTime(currentTime);
        mStep.setTodayStepNum(totalStepNum);
        mStep.setSensorStepNum(curStep);
        mStep.setPreStepNum(preStepNum);
        mStep.setPreTime(preTime);
    }

    public long getBootTime() {
        return mSharedPreferences.getLong(BOOT_TIME_KEY, DEFAULT_BOOT_TIME_SP);
    }

    public long getCurrentTime() {
        return mSharedPreferences.getLong(CURRENT_TIME_KEY, DEFAULT_BOOT_TIME_SP);
    }

    public int getPreStepNum() {
        return mSharedPreferences.getInt(PRE_STEP_NUM_KEY, 0);
    }

    public int getTotalStepNum() {
        return mSharedPreferences.getInt(STEP_NUM_KEY, 0);
    }

    public synchronized Step handleStepNum(int currentStepNum) {
        int preStepNum;
        int totalStepNum;
        long lastBootTime = getBootTime();
        long lastCurrentTime = getCurrentTime();
        totalStepNum = getTotalStepNum();
        preStepNum = getPreStepNum();

        long systemCurrentTime = System.currentTimeMillis();
        long systemBootTime = SystemClock.elapsedRealtimeNanos();

        // The stored boot time is in nanoseconds, so both differences come out in milliseconds,
        // and timeOffset is their gap in whole seconds. When nothing unusual happened, both clocks
        // advance together: 60000 ms on each gives an offset of 0.
        long bootTimeDifference = (systemBootTime - lastBootTime) / 1000000;
        long currentTimeDifference = systemCurrentTime - lastCurrentTime;

        int timeOffset = (int) ((bootTimeDifference - currentTimeDifference) / 1000);

        long bootTime = lastBootTime - DEFAULT_BOOT_TIME_SP;
        // This is true only when the stored boot time is 0, which means nothing has been saved
        // yet. The total starts at 0, and the raw counter is stored only as the baseline.
        if (bootTime <= 0 && bootTime >= 0) {
            // 首次记录步数
            totalStepNum = 0;
        } else {
            // If the stored uptime is above the current one, the uptime clock went back, which
            // means the device rebooted, so the whole new counter is added. For example, a total
            // of 500 and a counter of 80 after the reboot give 580.
            if (lastBootTime - systemBootTime <= 0) {
                // 已经开启过手机,但是可能重启过APP
                if (timeOffset == 0 || timeOffset == 1 || timeOffset == -1) {
                    // 时间相同
                    int differenceValue = currentStepNum - preStepNum;
                    if (differenceValue > 0) {
                        totalStepNum = totalStepNum + differenceValue;
                    }
                } else {
                    // The clocks disagree, but uptime did not go back. A counter below the last
                    // raw value or below the total is treated as reset, so the whole counter is
                    // added.
                    if (currentStepNum - preStepNum < 0 || currentStepNum - totalStepNum < 0) {
                        // 如果手机重启之后，当前步数小于之前步数，就累加
                        totalStepNum = totalStepNum + currentStepNum;
                    } else {
                        int differenceValue = currentStepNum - preStepNum;
                        if (differenceValue > 0) {
                            // 当天开始记录步数,累加历史步数
                            totalStepNum = totalStepNum + differenceValue;
                        }
                    }
                }
            } else {
                // 重启手机了
                totalStepNum = totalStepNum + currentStepNum;
            }
        }
        saveData(systemBootTime, systemCurrentTime, totalStepNum, currentStepNum);
        setStepData(totalStepNum, currentStepNum, systemCurrentTime, lastCurrentTime, preStepNum);
        return mStep;
    }

    /**
     * 是否是同一天
     */
    public boolean isTheSameDay(long mCurrentTimeMillis) {
        // Times of zero or less count as today. Dates are compared as yyyyMMdd strings in the
        // default time zone, so 23:59 and 00:01 on the next day count as different days.
        if (0 >= mCurrentTimeMillis) {
            return true;
        }
        long curTimeMillis = System.currentTimeMillis();
        Date curDate = new Date(curTimeMillis);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String curDateTime = format.format(curDate);
        Date date = new Date(mCurrentTimeMillis);
        try {
            String lastSportDateTime = format.format(date);
            return curDateTime.equals(lastSportDateTime);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * @param bootTime    开机时间（每开机一次，会被重启）
     * @param currentTime 当前时间
     * @param stepNum     总步数
     * @param preStepNum  当前步数
     */
    public void saveData(long bootTime, long currentTime, int stepNum, int preStepNum) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(BOOT_TIME_KEY, bootTime);
        editor.putLong(CURRENT_TIME_KEY, currentTime);
        editor.putInt(STEP_NUM_KEY, stepNum);
        editor.putInt(PRE_STEP_NUM_KEY, preStepNum);
        editor.apply();
    }

    /**
     * The baseline is left as it is, so the next reading adds only its growth onto this value. For
     * example, saveStepNum(0) starts a new day's count from the current counter.
     */
    public void saveStepNum(int stepNum) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(STEP_NUM_KEY, stepNum);
        editor.apply();
    }

}
