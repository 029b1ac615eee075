package com.quavafen.wallpaper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.stepaward.base.AppGlobals;
import com.quavafen.stepaward.base.utils.EventTracker2;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.CategoryStats;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.core.bus.EventBus;
import com.obraren.tool.utils.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManagerHolder;
import unnamed.DelayTaskScheduler;

public class ChargeReceiver extends BroadcastReceiver {
    private static boolean registered; //标志位-false


    //创建空的集合
    List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();


    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null && intent.getAction() != null) {

            handleAction(intent.getAction(), intent, context);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    private void handleAction(String action, Intent intent, Context context) {
        // 延时 500ms 后处理广播
        DelayTaskScheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String pageName;

                if (action.equals(StringDecoder.decode(""))) {
                    EventTracker2.track(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));

                    if (!AppGlobals.ready) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    pageName = StringDecoder.decode("");
                    openRecord(pageName);
                } else if (action.equals(StringDecoder.decode(""))) {
                    int status = intent.getIntExtra(StringDecoder.decode(""), -1);
                    boolean charging = intent.getIntExtra(StringDecoder.decode(""), -1) != 0
                            || status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL;
                    //记录这个充电状态是否改变:
                    if (isCharging != charging) {
                        int mCharging = charging ? 1 : 0;
                        EventBus.post(StringDecoder.decode(""), mCharging);
                    }

                    isCharging = charging;
                    //获取这个当前电量百分比
                    int level = intent.getIntExtra(StringDecoder.decode(""), -1);
                    int scale = intent.getIntExtra(StringDecoder.decode(""), -1);
                    if (scale != 0) {
                        int percent = (int) (level / (float) scale * 100);
                        StringDecoder.decode("");
                        String percentLog = StringDecoder.decode("") + percent;

                        if (percent == 100) {
                            openRecord(StringDecoder.decode(""));
                        } else if (percent <= 20) {
                            openRecord(StringDecoder.decode(""));
                        }
                        StringDecoder.decode("");
                        String stateLog = StringDecoder.decode("") + charging
                                + StringDecoder.decode("") + percent;

                        AppManagerHolder.getInstance().getTracker().track(context, String.valueOf(percent), charging);
                    } else {
                        StringDecoder.decode("");
                        String stateLog = StringDecoder.decode("") + charging
                                + StringDecoder.decode("") + "0";

                        AppManagerHolder.getInstance().getTracker().track(context, StringDecoder.decode(""), charging);
                    }
                } else if (action.equals(StringDecoder.decode(""))) {
                    EventTracker2.track(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    if (!AppGlobals.ready) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    pageName = StringDecoder.decode("");
                    openRecord(pageName);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, 500L);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static boolean isCharging = false;

    public static void register(Context context) {
        try {
            if (!registered) {
                registered = true;
                if (instance != null) {
                    unregister(context);
                }
                instance = new ChargeReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(""));
                filter.addAction(StringDecoder.decode(""));
                filter.addAction(StringDecoder.decode(""));
                Utils.getApp().registerReceiver(instance, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void unregister(Context context) {
        try {
            if (registered && context != null) {
                registered = false;
                context.unregisterReceiver(instance);
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    // 读取缓存的壁纸数据并跳转页面
    private void openRecord(String prefsKey) {
        records.clear();
        String payInitConfig = PrefsStore.getString(prefsKey, "");
        if (TextUtils.isEmpty(payInitConfig)) {
            StringDecoder.decode("");
            String emptyLog = StringDecoder.decode("") + prefsKey;
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        WallPaperSourceBean.RecordsBean record = JSON.parseObject(payInitConfig, WallPaperSourceBean.RecordsBean.class);
        if (record == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        records.add(record);
        //缓存这些数据
        CategoryStats.saveRecords(records);
        StringDecoder.decode("");
        StringDecoder.decode("");
        AppGlobals.ready = false;
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 2)
                .withInt(StringDecoder.decode(""), record.getType())
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), 1)
                .withBoolean(StringDecoder.decode(""), false)
                .navigation();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static ChargeReceiver instance;
}
