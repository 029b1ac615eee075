/*
 * Full-screen dialog, bound to a host activity, that asks whether to give up on a daily reward
 * module. show stores the module bean before the base show, so onCreate can fill the title, play
 * count, total reward, progress bar and remaining count from it; with a null bean those views keep
 * their layout defaults. Each of the three buttons dismisses the dialog and records a tracking
 * event, and give-up also finishes the host activity.
 */
package com.xm.ark.adcore.base.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.CommonInfoHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.statistics.StatisticsHelper;
import com.xm.ark.utils.StatusBarUtil;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 日常奖励 退出提示弹窗
 */

public class DayRewardExitTipDialog extends CustomDialog implements View.OnClickListener {

    private AdModuleExcitationBean moduleBean;
    private Activity hostActivity;

    /**
     * The layout id is handed to CustomDialog; the activity is kept so give-up can finish it.
     */
    public DayRewardExitTipDialog(Activity activity) {
        super(activity, R.layout.scenesdk_day_reward_exit_tip_dialog);
        this.hostActivity = activity;
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(lp);
    }

    /**
     * Nothing is tracked without a bean. The third value is the count already used, total minus
     * usable: 10 total with 3 usable records 7.
     */
    private void reportExit(String event_name) {
        if (moduleBean != null) {
            Map<String, Object> jsonObject = new HashMap<>();
            jsonObject.put(StringDecoder.decode(""), moduleBean.getModuleName());
            jsonObject.put(StringDecoder.decode(""), event_name);
            jsonObject.put(StringDecoder.decode(""), moduleBean.getTotalAwardCount() - moduleBean.getUsableAwardCount());
            StatisticsHelper.getInstance(getContext())
                    .track(StringDecoder.decode(""), jsonObject);
        }
    }

    public void show(AdModuleExcitationBean module) {
        this.moduleBean = module;
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        TextView titleText = findViewById(R.id.title);
        TextView tvPlayTime = findViewById(R.id.play_time_tv);
        TextView tvTotalReward = findViewById(R.id.total_reward);
        DayRewardProgressBar progressBar = findViewById(R.id.progress_bar);
        TextView tvRemainingTime = findViewById(R.id.remaing_time_tv);

        findViewById(R.id.give_up_btn).setOnClickListener(this);
        findViewById(R.id.continue_play_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);

        if (moduleBean != null) {
            titleText.setText(String.format(StringDecoder.decode(""), moduleBean.getModuleName()));
            tvPlayTime.setText(String.format(StringDecoder.decode(""), moduleBean.getModuleAction(), moduleBean.getTotalAwardCount(), CommonInfoHelper.getRewardUnit()));
            tvTotalReward.setText(String.valueOf(moduleBean.getTotalAward()));
            // The bar receives the total award and today's award; how it turns them into progress
            // is up to DayRewardProgressBar.
            progressBar.setRewardProgress(moduleBean.getTotalAward(), moduleBean.getTodayAward());
            tvRemainingTime.setText(String.format(StringDecoder.decode(""), moduleBean.getUsableAwardCount()));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Give-up dismisses first and then finishes the host activity; close and continue only
        // dismiss. Each branch passes its own event name to reportExit.
        if (id == R.id.give_up_btn) {
            dismiss();
            if (hostActivity != null) {
                hostActivity.finish();
            }
            reportExit(StringDecoder.decode(""));
        } else if (id == R.id.close_btn || id == R.id.continue_play_btn) {
            dismiss();
            reportExit(StringDecoder.decode(""));
        }
        // Runs for every click, including ids outside the three buttons, so the analytics SDK sees
        // each one.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
