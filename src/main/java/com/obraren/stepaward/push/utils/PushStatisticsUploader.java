/*
 * Reports a push event to StatisticsHelper. Six push fields go into one JSON object, which is
 * tracked under the event name "push". The nested source-retained annotations hold the allowed
 * string values for source, type and state. Their constants remain usable as plain String
 * constants.
 */
package com.obraren.stepaward.push.utils;

import android.content.Context;

import com.xm.ark.statistics.StatisticsHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class PushStatisticsUploader {

    /**
     * 上报推送的统计
     * @param pushState 推送状态
     * @param pushSource 推送来源
     * @param pushType 推送哪种数据
     * @param title 需要在通知栏中显示的title数据
     * @param content 需要在通知栏中显示的content数据
     * @param url url
     */
    public static void uploadPushStatistics(Context context,
                                            String pushState,
                                            String pushSource,
                                            String pushType,
                                            String title,
                                            String content,
                                            String url) {
        // With org.json, putting a null value removes the key. A null title therefore leaves
        // push_title out of the event instead of sending null.
        JSONObject jsonObject = new JSONObject();
        // All keys are non-null literals, so the catch would only run for an unusual value. Even
        // then the partly filled object is still tracked.
        try {
            jsonObject.put("push_state", pushState);
            jsonObject.put("push_title", title);
            jsonObject.put("push_content", content);
            jsonObject.put("push_source", pushSource);
            jsonObject.put("push_type", pushType);
            jsonObject.put("push_url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String msg = "upload push statistics " + jsonObject.toString();
        // The object is tracked whatever happened in the try block above.
        StatisticsHelper.getInstance(context).trackEvent("push", jsonObject);
        for (int a = 0; a < 10; a++) {

        }
    }


    /**
     * These annotations are dropped at compile time. Only their String constants are used at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushSource {
        String sourceOPPO = "OPPO";
        String sourceXiaoMi = "小米";
        String sourceHuaWei = "华为";
        String sourceMeiZu = "魅族";
        String sourceVIVO = "VIVO";
        String sourceGeTui = "个推";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushType {
        String typeNow = "即时";
        String typeTiming = "定时";
        String typeEveryDay = "每天";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PushState {
        String receiveMessage = "接收通知";
        String notificationClicked = "通知栏点击";
    }
}
