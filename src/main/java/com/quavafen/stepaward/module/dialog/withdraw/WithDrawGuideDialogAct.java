/*
 * An activity shown as a guide dialog, opened at its @Route path and built through BaseActivity's
 * getContentViewId and initView hooks. The close button records an event and finishes. The jump
 * button routes onward with an int extra of 3, records an event and finishes. As with the other
 * withdraw dialog, back is blocked and the exit transition is removed.
 */
package com.quavafen.stepaward.module.dialog.withdraw;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.obraren.step_obraren.StringDecoder;

import unnamed.EventTracker;

@Route(path = "/main/Dialog/MineWithdrawDialogActivityB")
public class WithDrawGuideDialogAct extends BaseActivity {
    private ImageView closeButton;
    private TextView jumpButton;

    /**
     * initView looks up close_bt and tv_jump_withdraw, which are expected to be in the layout
     * returned here.
     */
    @Override
    protected int getContentViewId() {
        int id = R.layout.activity_withdraw_guide_dialog;
        for (int i = 0; i < 10; i++) {}
        return id;
    }

    @Override
    protected void initView() {
        closeButton = findViewById(R.id.close_bt);
        jumpButton = findViewById(R.id.tv_jump_withdraw);
        // The order matters: the event is tracked, then the activity finishes, then Sensors
        // Analytics click tracking runs.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View pNumber) {
                EventTracker.track(StringDecoder.decode(""));
                WithDrawGuideDialogAct.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(pNumber);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View vNumber) {
                // Navigation happens before tracking and finish, so the target screen opens even
                // though this activity closes right after.
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), 3)
                        .navigation();
                EventTracker.track(StringDecoder.decode(""));
                WithDrawGuideDialogAct.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(vNumber);
                for (int i = 0; i < 10; i++) {}
            }
        });
    }

    /**
     * The exit animation is removed for both buttons, since both call finish.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Does not call super, so back presses never close this dialog.
     */
    @Override
    public void onBackPressed() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed by returning true. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }

        boolean result = super.onKeyDown(keyCode, event);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
