/*
 * Shows a guide screen with the app's name and icon, two tip lines with one part drawn in the
 * theme color, and four switches whose states change as an animated finger image moves over them.
 * onCreate builds the views and calls startGuideAnimation, which plays step1 and step2 as an
 * AnimatorSet. The listener classes then pass control along, each setting a switch and starting
 * the next step through startAnimatorDelayed. All timing runs on one Handler, and onDestroy clears
 * it and cancels every animator so no queued step starts after destruction.
 */
package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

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

import unnamed.AppInfoUtil;
import unnamed.ColorUtil;

public class PermissionHwGuideActivity extends AppCompatActivity {

    private TextView tipsText1;
    private TextView tipsText2;
    /**
     * Switches and the finger image are package-private because the listener classes set them
     * directly.
     */
    Switch firstSwitch;
    Switch secondSwitch;
    Switch thirdSwitch;
    Switch fourthSwitch;
    ImageView fingerImage;
    /**
     * Holds the seven step animators built in startGuideAnimation so cancelAnimations can stop
     * each of them.
     */
    private List<ObjectAnimator> animators = new ArrayList<>(10);
    /**
     * Bound to the looper of the thread that constructs the activity, so posted steps and resets
     * run there; onDestroy clears every pending post.
     */
    Handler handler = new Handler();
    /**
     * Built on the first startGuideAnimation call and reused; ResetStepListener also adds the
     * opening pair to it.
     */
    AnimatorSet animatorSet;

    // Attaches the listener and starts the animator after a short delay
    final void startAnimatorDelayed(ObjectAnimator animator, Animator.AnimatorListener listenerAdapter) {
        // The delay is 200 ms; the listener is attached inside the runnable, so a post cleared by
        // onDestroy neither attaches it nor starts the step.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.addListener(listenerAdapter);
                animator.start();
            }
        }, 200);
    }

    private void cancelAnimations() {
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancelling a running animator also calls
            // onAnimationEnd, which would otherwise start the next step.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (animators.isEmpty()) {
            return;
        }
        for (ObjectAnimator objectAnimator : animators) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
        animators.clear();
        StringDecoder.decode("");
        StringDecoder.decode("");
    }


    private void startGuideAnimation() {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // Puts the finger back at zero offset on both axes before any step moves it.
        fingerImage.setTranslationX(0);
        fingerImage.setTranslationY(0);

        // Only the first call builds the seven steps; later calls restart the existing set.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            // Each step animates a float property of the finger image, named by a decoded string,
            // between two dp2px values; for example step3 goes from 0 to 142, and step4 to step6
            // run 138 to 182, 182 to 227 and 227 to 274.
            ObjectAnimator step1 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), DensityUtil.dp2px(10), 0);
            step1.setDuration(600);
            animators.add(step1);
            ObjectAnimator step2 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), -DensityUtil.dp2px(100), 0);
            step2.setDuration(600);
            animators.add(step2);
            ObjectAnimator step3 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), 0, DensityUtil.dp2px(142));
            step3.setDuration(1000);
            animators.add(step3);
            ObjectAnimator step4 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), DensityUtil.dp2px(138), DensityUtil.dp2px(182));
            step4.setDuration(500);
            animators.add(step4);
            ObjectAnimator step5 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), DensityUtil.dp2px(182), DensityUtil.dp2px(227));
            step5.setDuration(500);
            animators.add(step5);
            ObjectAnimator step6 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), DensityUtil.dp2px(227), DensityUtil.dp2px(274));
            step6.setDuration(500);
            animators.add(step6);
            ObjectAnimator step7 = ObjectAnimator.ofFloat(fingerImage, StringDecoder.decode(""), 0, -DensityUtil.dp2px(100));
            step7.setDuration(500);
            animators.add(step7);

            // Only step1 and step2 belong to the set, so they start together and the set ends once
            // both 600 ms animations end.
            animatorSet.play(step1).with(step2);

            // The remaining steps are chained one after another by the listeners
            animatorSet.addListener(new FingerGuideListener(this, step3, step4, step5, step6, step7, step1, step2));
        }
        animatorSet.start();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context, such as the application
     * context, which Android otherwise rejects.
     */
    public static void launch(final Context context) {
        Intent starter = new Intent(context, PermissionHwGuideActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Overridden so the scheduleGuideTip call happens on each call to finish, including the one
     * from onClick.
     */
    @Override
    public void finish() {
        EventTracker.scheduleGuideTip(StringDecoder.decode(""));
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hw_guide);

        String appName = AppInfoUtil.getAppName(getApplicationContext(), getPackageName());
        Drawable appIcon = AppInfoUtil.getAppIcon(getApplicationContext(), getPackageName());

        tipsText1 = (TextView) findViewById(R.id.tips_tv1);
        // The tip is a decoded prefix, the app name and a decoded suffix; index1 and index2 locate
        // two decoded markers in it.
        String s = StringDecoder.decode("") + appName + StringDecoder.decode("");
        int index1 = s.indexOf(StringDecoder.decode(""));
        int index2 = s.indexOf(StringDecoder.decode(""));
        // With both markers found, the color covers index1 + 1 up to index2, exclusive: for index1
        // 4 and index2 12 it colors characters 5 to 11, skipping the one at index1; otherwise the
        // text stays plain.
        if (index1 >= 0 && index2 >= 0) {
            SpannableString span = new SpannableString(s);
            span.setSpan(new ForegroundColorSpan(ColorUtil.parseColor(RomInfoManager.getInstance().getThemeColor())), index1 + 1, index2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsText1.setText(span);
        } else {
            tipsText1.setText(s);
        }

        s = StringDecoder.decode("");
        tipsText2 = (TextView) findViewById(R.id.tips_tv2);
        SpannableString span = new SpannableString(s);
        // The theme color covers only the character at index 8, so the decoded text must be at
        // least nine characters long.
        span.setSpan(new ForegroundColorSpan(ColorUtil.parseColor(RomInfoManager.getInstance().getThemeColor())), 8, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsText2.setText(span);

        TextView appNameTv = findViewById(R.id.tv_app_name);
        ImageView appIconIv = findViewById(R.id.iv_app_icon);
        appNameTv.setText(appName);
        appIconIv.setImageDrawable(appIcon);

        fingerImage = (ImageView) findViewById(R.id.guide_finger);

        // Only the first switch starts checked; ResetStepListener restores this same pattern after
        // step7 ends.
        firstSwitch = (Switch) findViewById(R.id.switch_btn_1);
        firstSwitch.setChecked(true);//设置选中
        firstSwitch.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        secondSwitch = (Switch) findViewById(R.id.switch_btn_2);
        secondSwitch.setChecked(false);
        secondSwitch.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        thirdSwitch = (Switch) findViewById(R.id.switch_btn_3);
        thirdSwitch.setChecked(false);
        thirdSwitch.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        fourthSwitch = (Switch) findViewById(R.id.switch_btn_4);
        fourthSwitch.setChecked(false);
        fourthSwitch.setColors(Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(StringDecoder.decode("")));
        startGuideAnimation();
    }

    @Override
    protected void onDestroy() {
        // Pending posts are removed first so no delayed step or reset runs after the animators are
        // cancelled.
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }

}
