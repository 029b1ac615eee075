/*
 * A dialog that cannot be cancelled, shown before a video. It starts a Lottie animation 300 ms
 * after creation, cycles the loading text every 500 ms on a Timer, and closes itself 5000 ms after
 * onStart through DelayTaskScheduler. onCreate creates the timer that startDotAnimation depends
 * on. dismiss cancels both the timer and the pending auto-dismiss, so closing early leaves no
 * scheduled work running.
 */
package com.quavafen.stepaward.module.dialog.video_transition;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringDecoder;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.DelayTaskScheduler;

public class VideoTransitionDialog extends Dialog {

    /**
     * Step counter for the text cycle. It is wrapped modulo 4 before each update and incremented
     * after it.
     */
    private int dotCount = 1;
    private StringBuilder textBuilder = new StringBuilder();
    /**
     * Assigned in onCreate and set to null in dismiss. startDotAnimation schedules nothing while
     * it is null.
     */
    private Timer timer;

    public VideoTransitionDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        setCancelable(false);
    }

    private void startDotAnimation(TextView textButton) {
        if (timer != null) {
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the text change is posted to
                    // the view's UI thread.
                    textButton.post(() -> updateText(textButton));
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                private void updateText(TextView textButton) {
                    // Traced from 1: the ticks set a text at 1, 2 and 3. At 4 the modulo gives 0,
                    // no branch matches and the text stays unchanged. The counter then moves on to
                    // 1, so a full cycle is four ticks, or two seconds.
                    dotCount = dotCount % 4;
                    if (dotCount == 1) {
                        textButton.setText(StringDecoder.decode(""));
                    } else if (dotCount == 2) {
                        textButton.setText(StringDecoder.decode(""));
                    } else if (dotCount == 3) {
                        textButton.setText(StringDecoder.decode(""));
                    }
                    dotCount++;
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            };
            // The first run happens at once, then every 500 ms until dismiss cancels the timer.
            timer.schedule(timerTask, 0, 500);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Kept in a field so the exact instance given to schedule in onStart can be given to cancel in
     * dismiss.
     */
    private Runnable dismissRunnable = () -> dismissIfShowing();

    private void dismissIfShowing() {
        // The isShowing check stops a late run from dismissing an already closed dialog.
        if (isShowing()) {
            dismiss();
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_transition, null);
        setContentView(view);

        // Assigned before the posted startDotAnimation below runs, since that method does nothing
        // without a timer.
        timer = new Timer();
        LottieAnimationView lottieView = findViewById(R.id.lottie_view);
        lottieView.postDelayed(() -> {
            lottieView.setAnimation(StringDecoder.decode(""));
            lottieView.playAnimation();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }, 300);

        TextView loadingText = findViewById(R.id.loading_text);
        // Deferred by post until after onCreate returns. If dismiss has already cleared the timer
        // by then, no animation starts.
        loadingText.post(() -> startDotAnimation(loadingText));

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // cancel stops future runs and purge drops the cancelled task. Setting the field to null
        // then turns a later startDotAnimation into a no-op.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = null;

        DelayTaskScheduler.cancel(dismissRunnable);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart schedules its own auto-dismiss 5000 ms out. Only dismiss cancels it.
        DelayTaskScheduler.schedule(dismissRunnable, 5000);
        for (int i = 0; i < 10; i++) {}
    }
}
