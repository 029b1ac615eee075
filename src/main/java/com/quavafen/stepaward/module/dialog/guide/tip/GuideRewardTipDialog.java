/*
 * Shows a short reward notice as an Activity reached through its ARouter path and schedules its
 * own finish. The injected rewardValue, rewardCents and hideTips fill two text lines in initView.
 * When rewardCents is 0 the amount is parsed from rewardValue; otherwise it is derived from
 * rewardCents. onBackPressed does nothing, so the back button does not close it.
 */
package com.quavafen.stepaward.module.dialog.guide.tip;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoder;

import java.math.BigDecimal;

@Route(path = "/main/Dialog/GuideTipRewardDialog")
public class GuideRewardTipDialog extends BaseActivity {

    @Autowired()
    String rewardValue;
    /**
     * Amount at four decimal places, so 12345 stands for 1.2345, and 0 means the amount is read
     * from rewardValue instead.
     */
    @Autowired
    int rewardCents;
    @Autowired
    boolean hideTips;

    TextView rewardContentView;
    TextView rmbContentView;

    @Override
    protected int getContentViewId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return R.layout.activity_guide_tip_reward_dialog;
    }

    @Override
    protected void initView() {
        rmbContentView = findViewById(R.id.tv_rmb_content);
        rewardContentView = findViewById(R.id.tv_reward_content);

        rmbContentView.setText(String.format(StringDecoder.decode(""), rewardValue));
        int showCent = rewardCents;
        float showValue = 0;
        // For example, rewardValue "0.5" gives showValue 0.5 and showCent 5000, while a null or
        // non-numeric value throws and leaves both at 0.
        if (showCent == 0) {
            try {
                float tipFloat = Float.valueOf(rewardValue);
                showValue = tipFloat;
                showCent = (int) (tipFloat * 10000);
            } catch (Exception e) {
                showCent = 0;
                e.printStackTrace();
            }
        } else {
            // For example, rewardCents 12345 becomes 1.2345 and is cut to 1.23, because ROUND_DOWN
            // truncates toward zero.
            showValue = (BigDecimal.valueOf(rewardCents, 4)).setScale(2, BigDecimal.ROUND_DOWN).floatValue();
        }
        rewardContentView.setText(String.format(StringDecoder.decode(""), showCent, showValue));

        ThreadUtils.runInUIThreadDelayed(() -> {
            finish();
        }, 2000);
        // Only the rmb line stays visible when the tips are hidden.
        if(hideTips){
            findViewById(R.id.tv_tip_1).setVisibility(View.GONE);
            findViewById(R.id.tv_tip_2).setVisibility(View.GONE);
            rewardContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        int x = 0;
        for(int i = 0; i<10; i++){
            x += i;
        }
    }

    @Override
    protected boolean isPendingTransition() {
        int x = 0;
        for(int i = 0; i<10; i++){
            x += i;
        }
        return true;
    }
}
