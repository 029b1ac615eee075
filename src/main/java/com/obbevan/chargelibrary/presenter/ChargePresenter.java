/*
 * Connects a ChargeModel, which makes the network requests, to an IChargeView, which shows the
 * results, and keeps reminder state in a private SharedPreferences file. getUserChargeInfo caches
 * the last config that loaded successfully in mChargeConfig. getInitWebData falls back to that
 * cache when its own request fails, so calling getUserChargeInfo first lets a failed page init
 * still show data. The reminder count, timestamp and no-reminder day are read and written through
 * static methods that open the file via Utils.getApp(), so they work without a presenter instance.
 */
package com.obbevan.chargelibrary.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.response.IResponse;
import com.obbevan.chargelibrary.ChargeHelper;
import com.obbevan.chargelibrary.bean.ChargeConfig;
import com.obbevan.chargelibrary.model.ChargeModel;
import com.obbevan.chargelibrary.view.IChargeView;

import java.util.Calendar;

public class ChargePresenter {

    private ChargeModel mChargeModel;
    private IChargeView mIChargeView;
    private Context mContext;
    private static final String FILE_NAME = "charge_file";//存储在SharePreferences的文件名
    private static final String KEY_TODAY_CHARGE_REMINDER_COUNT = "key_today_charge_reminder_count";//今天弹出提醒过的次数
    private static final String KEY_LAST_CHARGE_REMINDER_TIMESTAMP = "key_last_charge_reminder_timestamp";//上次弹出提醒的时间戳
    private static final String KEY_IS_TODAY_NOT_CHARGE_REMINDER = "key_is_today_not_charge_reminder";  //记录设置不提醒时是一年中的第几天
    private static final String KEY_TODAY_CHARGE_REWARD_COUNT = "key_today_charge_reward_count"; //今日奖励过得次数
    /**
     * Holds the config from the last successful getUserChargeInfo call and stays null until then;
     * getInitWebData reads it on failure.
     */
    private ChargeConfig mChargeConfig;

    public ChargePresenter(Context context, IChargeView iChargeView) {
        // Only the application context is stored, but the model is built from the context passed
        // in.
        mContext = context.getApplicationContext();
        mIChargeView = iChargeView;
        mChargeModel = new ChargeModel(context);
    }

    /**
     * 获取充值分组ab
     */
    public void getChargeAB (){
        if (mChargeModel == null) {
            return;
        }
        // No request is made here; the view is only told to set up the charge user.
        mIChargeView.initChargeUser();
    }

    /**
     * 获取充值提醒弹窗分组ab
     */
    public void getChargeReminderAB (){
        if (mChargeModel == null) {
            return;
        }

    }

    /**
     * 初始化充值页面
     */
    public void getInitWebData (){
        if (mChargeModel == null) {
            return;
        }

        // Runs the same request as getUserChargeInfo, but success here does not refresh the cached
        // config.
        mChargeModel.getUserChargeInfo(new IResponse<ChargeConfig>() {
            @Override
            public void onSuccess(ChargeConfig data) {
                if(ChargeHelper.isDebug()){
                    String response = "response" + data.toString();
                }
                if (mIChargeView != null) {
                    mIChargeView.initWebData(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (mIChargeView != null) {
                    // On failure the view gets the cached config, or null when no earlier
                    // getUserChargeInfo call succeeded, so initWebData must accept null.
                    if (mChargeConfig!=null) {
                        mIChargeView.initWebData(mChargeConfig);
                    }else {
                        mIChargeView.initWebData(null);
                    }
                }
            }
        });

    }

    /**
     * 获取充值的信息
     */
    public void getUserChargeInfo (){
        if (mChargeModel == null) {
            return;
        }

        mChargeModel.getUserChargeInfo(new IResponse<ChargeConfig>() {
            @Override
            public void onSuccess(ChargeConfig data) {
                // Cached before the view is notified, so a later failed getInitWebData can reuse
                // it.
                mChargeConfig = data;
                if (mIChargeView != null) {
                    mIChargeView.onUserChargeInfo(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (mIChargeView != null) {
                    // Null tells the view that the request failed.
                    mIChargeView.onUserChargeInfo(null);
                }
            }
        });

    }

    public void uploadCoin(String amount){
        if (mChargeModel == null) {
            return;
        }
        // A non-null response carries the reachLimit and remainCoin fields; a null body is
        // reported as failure through the one-argument overload, the same as a network failure.
        mChargeModel.uploadChargeCoin(amount, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if (data != null) {
                    boolean reachLimit = data.getBoolean("reachLimit");
                    float remainCoin = data.getFloat("remainCoin");
                    if (mIChargeView != null) {
                        mIChargeView.onUploadCoinResult(true,reachLimit,remainCoin);
                    }
                }else {
                    if (mIChargeView != null) {
                        mIChargeView.onUploadCoinResult(false);
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (mIChargeView != null) {
                    mIChargeView.onUploadCoinResult(false);
                }
            }
        });

    }



    /**
     * 设置当前提醒的次数
     *
     * @param count 今天已提醒的次数
     */
    public static void setChargeReminderCount(int count) {
        // apply() writes asynchronously, so the new value is visible to later reads in this
        // process at once but may reach disk later.
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(KEY_TODAY_CHARGE_REMINDER_COUNT, count).apply();
    }
    /**
     * 获得今天弹出的提醒次数
     *
     * @return 今天已提醒的次数
     */
    public static int getChargeReminderCount() {
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no count has been stored yet.
        return sharedPreferences.getInt(KEY_TODAY_CHARGE_REMINDER_COUNT, 0);
    }

    /**
     * 设置本次提醒的时间戳
     *
     * @param timestamp 本次提醒的时间戳
     */
    public static void setChargeReminderTimestamp(long timestamp) {
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(KEY_LAST_CHARGE_REMINDER_TIMESTAMP, timestamp).apply();
    }

    /**
     * 获得上次提醒的时间戳
     *
     * @return 上次提醒的时间戳
     */
    public static long getChargeReminderTimestamp() {
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no reminder has been recorded, which callers can treat as long ago.
        return sharedPreferences.getLong(KEY_LAST_CHARGE_REMINDER_TIMESTAMP, 0);
    }

    /**
     * 设置今日不在提醒，
     *
     */
    public static void setIsTodayNotChargeReminder() {
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Stores only the day of the year (1 to 366), not the year, so callers compare it with
        // today's DAY_OF_YEAR.
        sharedPreferences.edit().putInt(KEY_IS_TODAY_NOT_CHARGE_REMINDER, Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).apply();
    }
    /**
     * 判断今日不在提醒
     *
     */
    public static int isTodayNotChargeReminder() {
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default 0 is never a valid DAY_OF_YEAR, so an unset value never matches today.
        return sharedPreferences.getInt(KEY_IS_TODAY_NOT_CHARGE_REMINDER, 0);
    }

}
