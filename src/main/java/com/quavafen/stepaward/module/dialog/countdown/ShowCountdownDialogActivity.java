/*
 * Hosts the countdown dialog for a length received through router injection. After the user
 * confirms, it loads and shows an ad before closing itself. The dialog listener and the
 * shouldFinish flag decide whether a dismissal ends the activity. A plain close or a timeout
 * finishes it at once, while a confirm keeps it alive until the ad closes or fails to load or
 * show. The back key is swallowed throughout.
 */
package com.quavafen.stepaward.module.dialog.countdown;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.obraren.step_obraren.StringDecoder;

import unnamed.AdLoader2;

@Route(path = "/main/Dialog/ShowCountdownDialogActivity")
public class ShowCountdownDialogActivity extends AppCompatActivity {

    @Autowired
    long countdownMillis;

    private CountdownDialog countdownDialog;
    private Activity hostActivity;

    private AdWorkerExt adWorker = null;
    /**
     * Defaults to true so any dismissal finishes the activity; only onConfirm clears it, and only
     * for the one dismissal it triggers.
     */
    private boolean shouldFinish = true;

    private void loadAd(){
        // The worker and its listener are created once; later calls only load again.
        if(adWorker == null) {
            adWorker = AdLoader2.createAdWorker(this, StringDecoder.decode(""), null);
            adWorker.setAdListener(new SimpleAdListenerExt() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }

                @Override
                public void onAdFailed(String errMsg) {
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    // The ad is shown over this activity as soon as it loads, and closing it or
                    // any failure callback finishes the activity.
                    adWorker.show(hostActivity);
                }

                @Override
                public void onAdShowFailed() {
                    finish();
                }
            });
        }

        adWorker.load();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here, together with the empty onBackPressed, stops back from
        // closing the screen while the dialog or ad is up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        //关闭键盘返回事件
        //do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        // Injection must run before the dialog is built, or countdownMillis would still hold its
        // default.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_show_countdown_dialog);
        countdownDialog = new CountdownDialog(this, countdownMillis, new CountdownDialog.CountdownListener() {
            @Override
            public void onConfirm() {
                //加载广告
                loadAd();
                // This is cleared before dismiss because dismiss calls onDismiss directly, and
                // onDismiss must see false to skip finish.
                shouldFinish = false;
                countdownDialog.dismiss();
            }

            @Override
            public void onDismiss() {
                if(shouldFinish) {
                    finish();
                }
                // Resetting it lets a later dismissal, such as the one in onDestroy, finish
                // normally.
                shouldFinish = true;
            }
        });
        countdownDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is closed here so its window does not outlive the activity.
        if(countdownDialog != null){
            if(countdownDialog.isShowing()){
                countdownDialog.dismiss();
            }
        }
    }
}
