/*
 * Hosts the step-reward dialog in its own routed activity. ARouter injection copies the amount,
 * step count, tag and target path from the Intent, and a StepRewardDialog is then built from them
 * and shown. Dismissing the dialog finishes the activity. A finished reward video navigates to
 * targetPath when one was supplied. The back key is swallowed, so only the dialog's buttons or ad
 * outcomes end the screen.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

@Route(path = "/main/Dialog/ShowStepRewardDialogActivity")
public class ShowStepRewardDialogActivity extends AppCompatActivity {

    @Autowired
    int rewardAmount;
    @Autowired
    int stepCount;
    @Autowired
    String stepTag;
    @Autowired
    String targetPath;


    /**
     * Returns without navigating when targetPath is null or empty. Otherwise it routes to a fixed
     * page, passing targetPath and a true flag as extras.
     */
    private void openTargetPage(){

        if (TextUtils.isEmpty(targetPath)){
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""),targetPath)
                .withBoolean(StringDecoder.decode(""),true)
                .navigation();
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    private StepRewardDialog rewardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, because the dialog copies these fields by value in
        // its constructor.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_show_countdown_dialog);

        // A null tag becomes "" so the reward request always gets a non-null string.
        rewardDialog = new StepRewardDialog(this,rewardAmount,stepCount,(stepTag == null ? "" : stepTag));
        rewardDialog.setDismissListener(new StepRewardDialog.StepRewardListener() {
            @Override
            public void onDismiss() {
                finish();
                if (0x4000000l>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onVideoFinish() {
                ShowStepRewardDialogActivity.this.openTargetPage();
                if (0x4000000l>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        rewardDialog.show();
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing also fires the listener's onDismiss, which calls finish on the
        // already-closing activity. The isShowing check skips a dialog that is already gone.
        if (rewardDialog != null && rewardDialog.isShowing()){
            rewardDialog.dismiss();
        }
        for (int m=0;m<10;m++){

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return true;
        }
        boolean on = super.onKeyDown(keyCode, event);
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return on;
    }

    /**
     * super.onBackPressed is not called, so the default finish on back does not happen.
     */
    @Override
    public void onBackPressed() {
        for (int m=0;m<10;m++){

        }
    }
}
