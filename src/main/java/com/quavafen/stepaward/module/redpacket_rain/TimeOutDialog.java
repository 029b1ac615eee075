/*
 * Shows a non-cancelable timeout popup that offers a base coin reward or, after a rewarded ad, a
 * multiplied one. Callers set the coin values through showWithRewards, which shows the dialog.
 * onCreate and onStart then read those values for the tracking event, the reward texts and a
 * looping finger animation that onStop cancels. Closing opens the award screen with the plain
 * value. Opening loads an ad, and when the ad closes a server request decides whether to open the
 * award screen with the multiplied reward. Both routes to the award screen dismiss the dialog.
 */
package com.quavafen.stepaward.module.redpacket_rain;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.net.bean.coin.CoinAwardInfo;
import com.quavafen.stepaward.module.redpacket_rain.model.bean.RespDouble;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoader2;
import unnamed.DoubleRewardApi;
import unnamed.EventTracker;

public class TimeOutDialog extends Dialog implements View.OnClickListener {

    private ImageView fingerImage;
    private TextView coinRewardText;
    private TextView doubleText;
    /**
     * Set only by showWithRewards; it stays 0 if the dialog is shown through plain show, which
     * zeroes every reward text.
     */
    private int multiplier;
    private AdWorkerExt adWorker;
    private Activity ownerActivity;
    private int baseCoin;
    /**
     * True from the open tap until the ad loads or fails, so repeated taps do not start parallel
     * loads.
     */
    private boolean adInFlight = false;
    /**
     * Created anew in each onStart and kept so onStop can cancel it.
     */
    private ObjectAnimator fingerAnimator;

    public TimeOutDialog(Activity activity) {
        super(activity, R.style.common_dialog_with_dim);
        ownerActivity = activity;
        // The back key and outside taps cannot dismiss the dialog; only the buttons lead it away.
        setCancelable(false);
    }

    /**
     * Runs after the rewarded ad closes. Only a successful response opens the multiplied award; a
     * failure shows a toast and keeps the dialog open.
     */
    private void requestDouble() {
        DoubleRewardApi.request(new IResponse<RespDouble>() {
            @Override
            public void onSuccess(RespDouble response) {
                openCoinAward(true);
            }

            @Override
            public void onFailure(String errorType, String errorMessage) {
                ToastUtils.showShort(StringDecoder.decode(""));
            }
        });
    }

    private void openCoinAward(boolean needMultiplier) {
        CoinAwardInfo coinAwardInfo = new CoinAwardInfo();
        coinAwardInfo.setBtnContent(StringDecoder.decode(""));
        coinAwardInfo.setFlowAd(StringDecoder.decode(""));
        coinAwardInfo.setRewardUnit(StringDecoder.decode(""));
        // With base 100 and multiplier 2, a true flag gives reward "200" and a false flag gives
        // "2", the multiplier alone.
        coinAwardInfo.setReward(needMultiplier ? multiplier * baseCoin + "" : multiplier + "");
        String json = new Gson().toJson(coinAwardInfo);
        // Uses request code 109 with the owner activity, so its result handler sees the award
        // screen's result under that code.
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), json)
                .navigation(ownerActivity, 109);

        // Dismissed after navigation, so the popup does not remain behind the award screen.
        dismiss();
    }

    /**
     * Values must be set before super.show, because the first show triggers onCreate and every
     * show triggers onStart, and both read them.
     */
    public void showWithRewards(int base, int multi) {
        baseCoin = base;
        multiplier = multi;
        super.show();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_close) {
            // Opens the award screen with the unmultiplied value, then logs the close with
            // baseCoin after the dialog is already dismissed.
            openCoinAward(false);
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(""), StringDecoder.decode(""));
                object.put(StringDecoder.decode(""), baseCoin);
                EventTracker.track(StringDecoder.decode(""), object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.iv_open) {
            if (!adInFlight) {
                adInFlight = true;
                // A new worker replaces the field on each accepted tap; the listener below reads
                // the field, so it refers to the latest worker.
                adWorker = AdLoader2.createAdWorker(ownerActivity, StringDecoder.decode(""));
                adWorker.setAdListener(new SimpleAdListenerExt() {
                    @Override
                    public void onAdLoaded() {
                        // The ad is shown as soon as it loads, and the flag clears here so a later
                        // tap can load again.
                        adWorker.show(ownerActivity);
                        adInFlight = false;
                    }

                    @Override
                    public void onAdFailed(String s) {
                        adInFlight = false;
                    }

                    @Override
                    public void onAdClosed() {
                        // The multiplied reward is requested only after the ad is closed, not when
                        // it is shown.
                        requestDouble();
                    }
                });
                adWorker.load();
                try {
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    object.put(StringDecoder.decode(""), baseCoin);
                    EventTracker.track(StringDecoder.decode(""), object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_out, null, false);
        setContentView(view);

        fingerImage = view.findViewById(R.id.iv_finger);
        ImageView closeView = view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);

        coinRewardText = view.findViewById(R.id.tv_coin_reward);
        doubleText = view.findViewById(R.id.tv_double);
        View open = view.findViewById(R.id.iv_open);
        open.setOnClickListener(this);

        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            object.put(StringDecoder.decode(""), baseCoin);
            // Logs the popup exposure with baseCoin, which already holds the value from
            // showWithRewards because onCreate runs during the first show.
            EventTracker.track(StringDecoder.decode(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        coinRewardText.setText(String.format(StringDecoder.decode(""), multiplier * baseCoin));
        doubleText.setText(String.format(StringDecoder.decode(""), baseCoin));

        // Both holders move the finger 50 pixels up and left from where it sits at start, then
        // back.
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat(StringDecoder.decode(""),
                fingerImage.getTranslationY(), fingerImage.getTranslationY() - 50);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat(StringDecoder.decode(""),
                fingerImage.getTranslationX(), fingerImage.getTranslationX() - 50);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(fingerImage, holderY, holderX);
        animator.setDuration(500);
        // Infinite reverse repeats make a 500 ms back-and-forth loop that runs until onStop
        // cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        fingerAnimator = animator;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Relies on onStart having run first to set the animator.
        fingerAnimator.cancel();
    }
}
