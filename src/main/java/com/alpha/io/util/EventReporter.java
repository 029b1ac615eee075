/*
 * Sends one analytics event carrying the SDK version, channel and a flag, at most once per
 * formatted-date period. It records the send time in the shared MMKV store to enforce that limit.
 */
package com.alpha.io.util;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.step_obraren.StringDecoder;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 事件上报工具类
 */
public class EventReporter {

    //上次上报时间
    public static final String LAST_REPORT_KEY = StringDecoder.decode("");

    /**
     * @param shouldReport 是否上报
     */
    public static void report(boolean shouldReport, int sdkVersion, String channel, boolean reportSoVersion) {
        //没有开启上报
        if (!shouldReport) {
            return;
        }
        // A missing key reads as 0, so a first-ever call skips the date check.
        long lastReportTime = SoMMKVUtils.get().getLong(LAST_REPORT_KEY);
        //不是第一次上报
        if (lastReportTime>0) {
            // Both timestamps use one pattern and the default time zone, so the comparison follows
            // that pattern's granularity.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
            String lastDate = sdf.format(lastReportTime);
            String curDate = sdf.format(System.currentTimeMillis());
            //当天已经上报过，不再上报
            if (lastDate.equals(curDate)) {
                return;
            }
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), sdkVersion);
            obj.put(StringDecoder.decode(""), channel);
            obj.put(StringDecoder.decode(""), reportSoVersion);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), obj);
            // The time is stored only after track returns, so an exception leaves the old value
            // and the next call tries again.
            SoMMKVUtils.get().putLong(LAST_REPORT_KEY, System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
