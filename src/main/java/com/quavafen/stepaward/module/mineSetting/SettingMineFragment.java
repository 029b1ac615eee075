/*
 * Runs the settings screen. One onClick handler serves the feedback, about-us, privacy,
 * user-agreement and login rows, and the fragment acts as the SettingMineView for a
 * LogoutPresenter it creates. The login row branches on whether LoginStorage holds a token: with
 * one, a confirmation dialog's positive button asks the presenter to log out; without one, it
 * navigates via ARouter. onResume refreshes the login row text with the same token check, and
 * onLogoutSuccess updates it after logout. The views are looked up in onViewCreated, so
 * wechatLoginText is null before that.
 */
package com.quavafen.stepaward.module.mineSetting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.xm.ark.adcore.utils.graphics.StatusBarUtil;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;

import unnamed.AgreementLinks;
import unnamed.BasePresenter;
import unnamed.EventTracker;
import unnamed.LoginStorage;

public class SettingMineFragment extends BaseSimpleFragment implements SettingMineView, View.OnClickListener {

    /**
     * Set in initViews. onResume and onLogoutSuccess write to it and depend on onViewCreated
     * having already run.
     */
    TextView wechatLoginText;
    View fadeStatusBar;

    private void initViews(View view) {
        wechatLoginText = view.findViewById(R.id.tv_wechat_login);
        fadeStatusBar = view.findViewById(R.id.fade_status_bar);
        view.findViewById(R.id.activity_setting_feedback).setOnClickListener(this);
        view.findViewById(R.id.activity_setting_private_protocol).setOnClickListener(this);
        view.findViewById(R.id.activity_setting_user_protocol).setOnClickListener(this);
        view.findViewById(R.id.activity_setting_about_us).setOnClickListener(this);
        view.findViewById(R.id.activity_wechat_login).setOnClickListener(this);
    }

    /**
     * Closes the dialog and then starts the logout. The cast is valid because createPresenter
     * returns a LogoutPresenter; the null check covers the case where no presenter has been
     * created.
     */
    @SensorsDataInstrumented
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        dialog.cancel();
        if (presenter != null) {
            ((LogoutPresenter) presenter).logout();
        }
        // Reports the dialog button click to SensorsData, matching the @SensorsDataInstrumented
        // marker.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Called from the presenter's success callback once the stored login data has been
        // cleared.
        wechatLoginText.setText(StringDecoder.decode(""));
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        for (int i = 0; i < 10; i++) {
        }
    }

    protected LogoutPresenter buildPresenter() {
        // Passes this fragment as the view, so the presenter's callbacks reach onLogoutSuccess and
        // showToast.
        LogoutPresenter nRet = new LogoutPresenter(getContext(), this);
        for (int i = 0; i < 10; i++) {
        }
        return nRet;
    }

    @Override
    protected BasePresenter createPresenter() {
        // presenter is held under the base type, which is why onLogoutConfirmed casts it back to
        // LogoutPresenter.
        LogoutPresenter logoutPresenter = buildPresenter();
        if (Math.floorDiv(12,10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return logoutPresenter;
    }

    @Override
    protected int provideLayoutId() {
        // This layout must contain every id that initViews looks up.
        int nRet = R.layout.fragment_setting_mine;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return nRet;
    }

    @Override
    public void setupStatusBar() {
        // Depends on fadeStatusBar, which initViews sets.
        StatusBarUtil.fitStatusBar(getActivity(), fadeStatusBar);
        StatusBarUtil.setStatusBarStyle(getActivity());
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    public void openSettings() {
        super.openSettings();
        // Runs after the base handling: opens the settings activity with no extra argument and
        // then records an event.
        FunctionEntrance.launchSettingActivity(requireContext(), null);
        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The id checks are separate if statements, and each compares against a different id, so
        // at most one branch runs. The click tracking at the end runs for every click.
        int viewId = v.getId();
        if (viewId == R.id.activity_setting_feedback) {
            openFeedback();
        }

        if (viewId == R.id.activity_setting_about_us) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (viewId == R.id.activity_setting_private_protocol) {
            // The page title is formatted with the app name, and the link comes from
            // AgreementLinks.PRIVACY_POLICY.
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                    .withString(StringDecoder.decode(""), AgreementLinks.PRIVACY_POLICY)
                    .navigation();
        }

        if (viewId == R.id.activity_setting_user_protocol) {
            // Built the same way as the privacy branch, but with AgreementLinks.USER_AGREEMENT as
            // the link.
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                    .withString(StringDecoder.decode(""), AgreementLinks.USER_AGREEMENT)
                    .navigation();
        }

        if (viewId == R.id.activity_wechat_login) {
            // A non-empty stored token is taken to mean logged in, so the dialog is shown;
            // otherwise the user is sent to the login route.
            if (!TextUtils.isEmpty(LoginStorage.getToken())) {
                new AlertDialog.Builder(getContext())
                        .setMessage(StringDecoder.decode(""))
                        .setPositiveButton(StringDecoder.decode(""), (dialog, which) -> onLogoutConfirmed(dialog, which))
                        .setNegativeButton(StringDecoder.decode(""), (dialog, which) -> {
                                    // The negative button only closes the dialog and records the
                                    // click; it does not log out.
                                    dialog.cancel();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                }
                        ).create()
                        .show();
            } else {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume, so a login or logout finished on another screen shows up when
        // the user returns.
        if (!TextUtils.isEmpty(LoginStorage.getToken())) {
            wechatLoginText.setText(StringDecoder.decode(""));
        } else {
            wechatLoginText.setText(StringDecoder.decode(""));
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public boolean onBackPressed() {
        for (int i = 0; i < 10; i++) {
        }
        // Always returns false.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after super.onViewCreated so the views exist; onResume relies on this to reach
        // wechatLoginText.
        initViews(view);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
