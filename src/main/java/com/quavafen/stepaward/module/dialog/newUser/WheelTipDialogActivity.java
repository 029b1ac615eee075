/*
 * Shows a wheel tip as an Activity opened through its ARouter path, and only its confirm or close
 * button closes it. initView binds the two buttons. Confirm first reports tipContent as a page id
 * through sendTrackEvent. Then both buttons log an EventTracker event, finish the Activity and
 * pass the click to Sensors Data tracking. The back key is consumed in onKeyDown and onBackPressed
 * does nothing, so back cannot dismiss the screen.
 */
package com.quavafen.stepaward.module.dialog.newUser;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseActivity;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;

@Route(path = "/main/Dialog/WheelTipDialogActivity")
public class WheelTipDialogActivity extends BaseActivity {

    @Autowired()
    String tipContent;

    @Override
    protected int getContentViewId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return R.layout.activity_wheel_tip_dialog;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_wheel_tip_btn).setOnClickListener(v -> {
            onConfirmClicked(v);
        });
        findViewById(R.id.iv_wheel_tip_close).setOnClickListener(v -> {
            onCloseClicked(v);
        });
    }

    /**
     * Builds a JSON object with one fixed entry and a nested object carrying pageId, then passes
     * its text to AdCoreHelper.trackEvent. If building the object fails, the exception is printed
     * and nothing is sent.
     */
    private void sendTrackEvent(String pageId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));

            JSONObject pageEventObject = new JSONObject();
            pageEventObject.put(StringDecoder.decode(""), pageId);
            jsonObject.put(StringDecoder.decode(""), pageEventObject);

            AdCoreHelper.trackEvent(getApplicationContext(), jsonObject.toString());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View v) {
        // Only the confirm path sends the page event, and it uses the injected tipContent.
        sendTrackEvent(tipContent);

        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected boolean isPendingTransition() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the base class never handles it, while other
        // keys fall through to the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        } else {
            boolean b = super.onKeyDown(keyCode, event);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return b;
        }
    }

    /**
     * Does not call super, so a back press that reaches here leaves the Activity open.
     */
    @Override
    public void onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
