/*
 * An activity shown as a dialog and opened through the ARouter path in its @Route. It offers a
 * close button and a withdraw button. Withdraw routes onward with an int extra of 3 and then
 * finishes; close only finishes. Back is swallowed in both onKeyDown and onBackPressed, so the
 * buttons are the only way out. Open and close transitions are turned off.
 */
package com.quavafen.stepaward.module.dialog.withdraw;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

@Route(path = "/main/Dialog/MineWithdrawDialogActivity")
public class MineWithdrawDialogActivity extends AppCompatActivity {
    /**
     * Navigation is started before finish, so the next screen launches while this one is still
     * alive. The click is reported to Sensors Analytics last.
     */
    @SensorsDataInstrumented
    private void onWithdrawClick(View v) {
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 3)
                .navigation();

        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    
    /**
     * Calling overridePendingTransition(0, 0) right after super.finish removes the exit animation
     * for every path that closes this activity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default back handling, which would close the activity, never
        // runs.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is set to remove the enter animation.
        overridePendingTransition(0, 0);

        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_mine_withdraw_dialog);

        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.tv_btn).setOnClickListener(v -> onWithdrawClick(v));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes BACK here. Every other key falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }

        boolean result = super.onKeyDown(keyCode, event);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
