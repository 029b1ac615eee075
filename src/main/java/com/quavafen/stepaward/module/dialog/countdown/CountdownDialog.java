/*
 * Shows a modal dialog that counts down from a given number of milliseconds, displays the time
 * left as minutes and seconds, and closes itself when time runs out. Showing it starts a
 * one-second TickTimer, and stopping it cancels and drops that timer. The OK button only reports
 * onConfirm to the listener and leaves dismissal to the caller. The close button, timer expiry and
 * any other dismiss call all report onDismiss through the overridden dismiss.
 */
package com.quavafen.stepaward.module.dialog.countdown;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

// 倒计时弹框
public class CountdownDialog extends Dialog {
    private TextView countdownText;
    private TickTimer timer;
    private long countdownMillis;
    private Activity activity;
    private CountdownListener listener;

    public CountdownDialog(Activity context, long countdownMillis, CountdownListener listener) {
        super(context, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor a touch outside can close it, so dismissal comes from the close
        // button, the timer or a caller.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.listener = listener;
        this.countdownMillis = countdownMillis;
        this.activity = context;

        View view = LayoutInflater.from(context).inflate(R.layout.countdown_dialog_layout, null, false);
        countdownText = view.findViewById(R.id.countdown_num);
        view.findViewById(R.id.close_btn).setOnClickListener(v -> onCloseClicked(v));
        view.findViewById(R.id.ok_btn).setOnClickListener(v -> onOkClicked(v));

        setContentView(view);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOkClicked(View view) {
        if(listener != null){
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The timer is built with the countdown length fixed at construction, and cancelling it before
     * start means a repeated show restarts the full countdown instead of running it twice.
     */
    private void startTimer(){
        if(timer == null){
            timer = new TickTimer(countdownMillis, 1000);
        }
        timer.cancel();
        timer.start();
    }

    @Override
    public void dismiss() {
        // The listener is notified after the base dismiss, so every close path, including timer
        // expiry and the close button, reaches onDismiss.
        super.dismiss();
        if(listener != null){
            listener.onDismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nulling the timer lets the next show create a fresh one.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void show() {
        super.show();
        startTimer();
    }

    public interface CountdownListener{
        //点击后
        void onConfirm();

        //弹框消失时
        void onDismiss();
    }

    private class TickTimer extends CountDownTimer{
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The time left is split into whole minutes and seconds; for example, 125400 ms gives
            // 125 s, which is 2 minutes and 5 seconds. Values below 10 get a decoded prefix, and a
            // decoded separator sits between the two parts.
            long second = millisUntilFinished/1000;
            int minutes = (int)(second/60);
            int seconds = (int)(second%60);
            StringBuilder sb = new StringBuilder();
            sb.append(minutes < 10 ? StringDecoder.decode("") + minutes : minutes + "").append(StringDecoder.decode(""))
                    .append(seconds < 10 ? StringDecoder.decode("") + seconds : seconds + "");
            countdownText.setText(sb);
        }

        @Override
        public void onFinish() {
            // This calls the enclosing dialog's dismiss, so expiry also notifies onDismiss.
            dismiss();
        }
    }


}
