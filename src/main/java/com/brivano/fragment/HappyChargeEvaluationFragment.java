/*
 * Builds a battery evaluation screen from stored remaining-months and health values, with two text
 * bars sized in proportion to the measured width of the battery background image. If no evaluation
 * result is stored yet, onViewCreated hides the result container, shows the tip layout with
 * placeholder score text, and loads the Lottie scan animation. The report button then shows the
 * scanner and plays it. When the scan ends, the scanner fades out, the result appears, and a
 * stored flag makes later views skip the scan. A delivered BatteryStateEvent re-sizes the level
 * bar once the width is known.
 */
package com.brivano.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.brivano.utils.AppInfoPrefs;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.AppStateUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obbevan.chargelibrary.R;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BatteryStateEvent;

public class HappyChargeEvaluationFragment extends BaseFragment {
    private View rootView;
    LinearLayout reportTipLayout;
    TextView evaluationScoreText;
    TextView evaluationResultText;
    LinearLayout reportResultContainer;
    RelativeLayout scannerContainer;
    LottieAnimationView scanView;
    TextView reportButton;
    TextView batteryLevelText;
    TextView remainYearsText;
    TextView capacityLossText;
    ImageView batteryLevelBg;
    /**
     * Read from getBatteryRemainYears but shown and used as months; it sets the remaining bar
     * width (out of 36) and the score.
     */
    private int remainMonths;
    /**
     * Pixel width of batteryLevelBg, captured after layout; it is 0 until onBarMeasured runs, so
     * widths computed before then come out as 0.
     */
    private int barWidth;

    private void initView() {

        reportTipLayout = rootView.findViewById(R.id.ll_evaluation_report_tip);
        evaluationScoreText = rootView.findViewById(R.id.tv_evaluation_score);
        evaluationResultText = rootView.findViewById(R.id.tv_evaluation_result);
        reportResultContainer = rootView.findViewById(R.id.ll_evaluation_report_result_container);
        batteryLevelText = rootView.findViewById(R.id.tv_battery_cur_level);
        remainYearsText = rootView.findViewById(R.id.tv_battery_remain_years);
        capacityLossText = rootView.findViewById(R.id.tv_battery_capacity_real_loss);
        batteryLevelBg = rootView.findViewById(R.id.iv_battery_level_bg);
        scannerContainer = rootView.findViewById(R.id.rl_scanner_container);
        scanView = rootView.findViewById(R.id.scan_view);
        reportButton = rootView.findViewById(R.id.tv_evaluation_report_btn);

        remainMonths = AppInfoPrefs.getInstance(getContext()).getBatteryRemainYears();
        remainYearsText.setText(String.format(Locale.CHINA, "%d个月", remainMonths));
        int health = AppInfoPrefs.getInstance(getContext()).getBatteryHealth();
        // Loss is the remainder of the stored health percentage, e.g. health 87 gives 13; %%
        // prints a literal percent sign.
        capacityLossText.setText(String.format(Locale.CHINA, "真实损耗%d%%", 100 - health));

        // Shows the finished score first; onViewCreated overwrites it with placeholders when no
        // result is stored yet.
        updateEvaluationText(true);
        // The width is read in a posted runnable because it is still 0 before layout; the call
        // below only sets the percentage text until that runnable runs.
        scheduleBarLayout();
        updateBatteryLevelBar();

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Plays whatever animation startScanAnimation loaded into scanView.
                showScanner();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showScanner() {
        scannerContainer.setVisibility(View.VISIBLE);
        scanView.playAnimation();
    }

    private void startScanAnimation() {
        if (scanView != null) {
            scanView.setAnimation("anim/allChargeScan/data.json");
            scanView.setRepeatMode(LottieDrawable.RESTART);
            // With RESTART and a repeat count of 3, the animation runs once plus three restarts
            // before onAnimationEnd fires.
            scanView.setRepeatCount(3);
            scanView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (scannerContainer != null) {
                        hideScannerWithFade();
                    }
                    // Persisting the result makes onViewCreated skip the tip layout and the scan
                    // on later creations.
                    showReportResult();
                    AppInfoPrefs.getInstance(getContext()).setEvaluationResult();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    private void hideScannerWithFade() {
        // Fades alpha from 1 to 0 over 500 ms. Each frame goes through applyFadeAlpha, and at the
        // end the container is set GONE so it drops out of layout.
        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyFadeAlpha(animation);
            }
        });
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeAnimator.start();
    }

    private void applyFadeAlpha(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        scannerContainer.setAlpha(alpha);
    }

    private void showReportResult() {
        reportTipLayout.setVisibility(View.GONE);
        reportResultContainer.setVisibility(View.VISIBLE);
        // Measures again after the result container becomes visible, so the bar widths follow the
        // laid-out background.
        scheduleBarLayout();
        updateEvaluationText(true);
    }

    private void scheduleBarLayout() {
        batteryLevelBg.post(this::onBarMeasured);
    }

    private void refreshBarIfMeasured() {
        // Skips resizing until onBarMeasured has stored a nonzero width.
        if (barWidth > 0) {
            updateBatteryLevelBar();
        }
    }

    private void onBarMeasured() {
        barWidth = batteryLevelBg.getWidth();
        // Example: barWidth 600 and 18 months give 600 × 0.5 = 300 px; values above 36 months make
        // the text wider than the bar.
        remainYearsText.setWidth((int) (barWidth * (remainMonths / 36f)));
        updateBatteryLevelBar();
    }

    private void updateBatteryLevelBar() {
        int currentLevel = AppStateUtils.getBatteryLevel(getContext());
        float ratio = (float) currentLevel / 100;
        // Example: level 45 on a 600 px bar gives 270 px.
        int width = (int) (barWidth * ratio);
        batteryLevelText.setWidth(width);
        batteryLevelText.setText(String.format(Locale.CHINA, "%d%%", currentLevel));
    }

    private void updateEvaluationText(boolean finished) {
        // Example: 18 months gives 18/36 × 20 = 10, so the score is 90. The score ranges from 80
        // at 0 months to 100 at 36, and the fraction is truncated by the int cast.
        int score = (int) (remainMonths / 36f * 20f) + 80;
        // When finished is false, both the score and the result word show "??" placeholders.
        evaluationScoreText.setText(String.format(Locale.CHINA, "%s分", finished ? score : "??"));
        evaluationResultText.setText(String.format(Locale.CHINA, getString(R.string.all_charge_evaluation_result), finished ? "健康" : "??"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeStateEvent(@NonNull BatteryStateEvent event) {
        // Only resizes the bar; the event's contents are not read here.
        ThreadUtils.runInUIThread(this::refreshBarIfMeasured);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_happy_charge_evaluation, container, false);
        // Must run before initView, which reads the health and months values from the same prefs.
        AppInfoPrefs.getInstance(getContext()).initRandomData();
        initView();
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a first-time view, with no stored result, gets the placeholder state and the scan
        // setup; otherwise the finished text from initView stays.
        if (!AppInfoPrefs.getInstance(getContext()).hasEvaluationResult()) {
            updateEvaluationText(false);
            reportResultContainer.setVisibility(View.GONE);
            reportTipLayout.setVisibility(View.VISIBLE);
            startScanAnimation();
        }
    }

    @Override
    protected boolean isAlwaysVisible() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {

    }
}
