/*
 * Runs a looping guide animation in which a finger image moves over two switches and turns them on
 * one after the other, to show the user what to toggle. launch starts the activity in a new task.
 * onCreate schedules that task to be brought to the front 500 ms later, styles the text, finger
 * and switches for the current ROM type, and starts the loop. In each cycle, an AnimatorSet moves
 * the finger and then checks switchBtn2. After 200 ms a third animator runs and then checks
 * switchBtn3. The views reset after 1 s, and the cycle replays 2 s after that third animation
 * ends. All delayed work goes through one Handler, so onDestroy can drop it and cancel the
 * animators; finish passes the tips text to EventTracker.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.DensityUtil;
import com.test.rommatch.util.EventTracker;
import com.test.rommatch.util.RomInfoManager;
import com.test.rommatch.view.Switch;
import com.obraren.step_obraren.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorUtil;

public class PermissionOppoAutoStartGuideActivity extends AppCompatActivity {

    private TextView tipsText;
    private ImageView fingerImage;
    private AnimatorSet animatorSet;
    /**
     * Holds the three ObjectAnimators, which are created once, so that cancelAnimations can reach
     * move3 even though it is not part of animatorSet.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);
    private Switch switchBtn3;
    private Switch switchBtn2;
    /**
     * All delayed steps are posted to this single handler, so that
     * removeCallbacksAndMessages(null) in onDestroy stops every pending reset, replay and task
     * move.
     */
    private Handler handler = new Handler();

    private void bringTaskToFront(int taskId) {
        // Any exception from moving the task is swallowed; when the move fails, the guide simply
        // stays where the system placed it.
        try {
            ((ActivityManager) getSystemService(StringDecoder.decode(""))).moveTaskToFront(taskId, 0);
        } catch (Exception ignore) {
        }
    }

    private void animateWithDelay(ObjectAnimator animator, Animator.AnimatorListener listener) {
        handler.postDelayed(() -> {
            // move3 is reused on every loop, so the old listener is removed first. Without that,
            // the listeners would pile up, and each end would check the switch and schedule
            // several replays.
            animator.removeAllListeners();
            animator.addListener(listener);
            animator.start();
        }, 200);
    }

    public static void launch(Context appContext) {
        Intent i = new Intent(appContext, PermissionOppoAutoStartGuideActivity.class);
        // NEW_TASK is required because the caller passes a non-Activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(i);
    }

    private void cancelAnimations() {
        // Listeners are removed before cancel because cancelling also fires onAnimationEnd, which
        // would otherwise check switchBtn2 and schedule move3 after the activity is gone.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (!animators.isEmpty()) {
            for (ObjectAnimator anim : animators) {
                anim.removeAllListeners();
                anim.cancel();
            }
            // The list is cleared so that a second call skips this loop.
            animators.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    private void playGuideAnimation() {
        // move3 leaves the finger offset by 50 dp, so the translation is reset so that each loop
        // starts from the same position.
        fingerImage.setTranslationX(0F);
        fingerImage.setTranslationY(0F);
        // The set and its listener are built only on the first call; later loops restart the same
        // set. The timing works out as 600 ms of movement, then a 200 ms wait, then 500 ms for
        // move3, then 2000 ms until the replay, which is about 3.3 s per cycle.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            ObjectAnimator move1 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), DensityUtil.dpToPx(10), 0F);
            move1.setDuration(600);
            animators.add(move1);
            ObjectAnimator move2 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), -DensityUtil.dpToPx(100), 0F);
            move2.setDuration(600);
            animators.add(move2);
            ObjectAnimator move3 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), 0F, DensityUtil.dpToPx(50));
            move3.setDuration(500);
            animators.add(move3);
            // move1 and move2 run together for 600 ms, and move3 is left out of the set so that it
            // can start later through animateWithDelay.
            animatorSet.play(move1).with(move2);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The finger is made visible here because resetViews hid it at the end of the
                    // previous loop.
                    fingerImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    switchBtn2.setChecked(true);
                    animateWithDelay(move3, new AnimatorListenerAdapter() {
                        private void resetViews() {
                            fingerImage.setVisibility(View.GONE);
                            switchBtn2.setChecked(false);
                            switchBtn3.setChecked(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            switchBtn3.setChecked(true);
                            // Both delays are measured from the end of move3, so the finger stays
                            // hidden and the switches stay off for 1 s before the next loop
                            // begins.
                            handler.postDelayed(() -> {
                                resetViews();
                            }, 1000);
                            // 隔一段间隔再播一次动画
                            handler.postDelayed(() -> {
                                playGuideAnimation();
                            }, 2000);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        animatorSet.start();
    }

    @Override
    public void finish() {
        EventTracker.scheduleGuideTip(tipsText.getText());
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ColorUtil.getGuideLayout(RomInfoManager.getInstance().getRomType()));
        int taskId = getTaskId();
        // The task id is captured now, and the move runs 500 ms later.
        handler.postDelayed(() -> {
            bringTaskToFront(taskId);
        }, 500);
        tipsText = findViewById(R.id.tips_tv1);
        SpannableString string = new SpannableString(StringDecoder.decode(""));
        // Only the characters at indices 2 through 5 get the ROM-specific highlight color, since
        // the end index 6 is exclusive.
        string.setSpan(new ForegroundColorSpan(ColorUtil.getHighlightColor(RomInfoManager.getInstance().getRomType())), 2, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText.setText(string);
        fingerImage = findViewById(R.id.guide_finger);
        fingerImage.setImageResource(ColorUtil.getFingerDrawable(RomInfoManager.getInstance().getRomType()));
        switchBtn2 = findViewById(R.id.switch_btn_2);
        switchBtn2.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        switchBtn3 = findViewById(R.id.switch_btn_3);
        switchBtn3.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        playGuideAnimation();
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed before the animations are cancelled, so that a queued
        // playGuideAnimation cannot restart the set after it has been cancelled.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // finish only schedules the close, so the click tracking below still runs.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
