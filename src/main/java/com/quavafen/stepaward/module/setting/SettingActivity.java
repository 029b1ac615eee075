/*
 * Settings screen. It shows the login state, offers logout or a route when logged out, and lists
 * feedback and account-logout entries, plus an ad SDK debug button in debug builds. It inflates
 * ActivitySettingBinding, creates a LogoutPresenter in initView and acts as that presenter's
 * SettingView, receiving toasts and the logout-success callback. onResume refreshes the login text
 * from the stored token, and onDestroy destroys the presenter so late server replies skip this
 * activity. Clicks are dispatched by view id in onClick, and each handler reports the click to
 * Sensors Data.
 */
package com.quavafen.stepaward.module.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.DeviceInfo;
import com.quavafen.stepaward.base.utils.StatusBarHelper;
import com.quavafen.stepaward.databinding.ActivitySettingBinding;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.base.activity.AbstractActivity;
import com.obraren.tool.utils.FeatureFlags;

import unnamed.EventTracker;
import unnamed.LoginStorage;

/**
 * 设置
 */
@Route(path = "/main/SettingPage")
public class SettingActivity extends AbstractActivity<ActivitySettingBinding> implements SettingView {
    /**
     * Created in initView and destroyed in onDestroy; onLogoutConfirmed depends on initView having
     * already run.
     */
    private LogoutPresenter logoutPresenter;

    @Override
    protected void initData() {


    }

    /**
     * Inflates the generated binding; createViewBinding delegates here so the base class receives
     * the typed binding.
     */
    protected ActivitySettingBinding inflateBinding(@NonNull LayoutInflater inflater) {
        ActivitySettingBinding instance = ActivitySettingBinding.inflate(inflater);if(Build.BRAND.equals("")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return instance;
    }

    /**
     * Called by LogoutPresenter with the server's failure message or its fallback text.
     */
    @Override
    public void showToast(String info) {
        Toast.makeText(SettingActivity.this, info, Toast.LENGTH_SHORT).show();if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    protected ViewBinding createViewBinding(@NonNull LayoutInflater inflater) {
        ViewBinding viewBinding = inflateBinding(inflater);if(67108864L>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");;
        return viewBinding;
    }

    @Override
    protected void initView() {

        StatusBarHelper.setStatusBarMode(this, false);

        DeviceInfo.setViewHeightToStatusBar(this, binding.statusBar);
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        binding.titleBar.tvTitle.setText(getText(R.string.setting_center));
        // The activity passes itself as both context and view; the presenter keeps only the view.
        logoutPresenter = new LogoutPresenter(this, this);

        //如果是debug包，则方块的显示隐藏可以打开
        if (FeatureFlags.isDebug()) {
            // Only debug builds force the debug layout and the SDK debug button visible; other
            // builds leave them as the layout defines.
            binding.debugLayout.setVisibility(View.VISIBLE);
            View sdkDebugBtn = findViewById(R.id.activity_setting_scene_ad_sdk_debug);
            sdkDebugBtn.setVisibility(View.VISIBLE);
            sdkDebugBtn.setOnClickListener(this::onSdkDebugClick);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The click is still reported after finish, because finish only schedules the close.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSdkDebugClick(View view) {
        AdCoreHelper.openDebugPage(SettingActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty stored token counts as logged in; this check runs on every resume, so the
        // text updates after returning from another screen.
        if (!TextUtils.isEmpty(LoginStorage.getToken())) {
            binding.tvLoginState
                    .setText(StringDecoder.decode(""));
        } else {
            binding.tvLoginState
                    .setText(StringDecoder.decode(""));
        }if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Updates the login text right away, since onResume would not refresh it until the next
        // resume.
        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        binding.tvLoginState
                .setText(StringDecoder.decode(""));if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    @SensorsDataInstrumented
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // The dialog is closed before logout starts, so a slow server call does not leave it on
        // screen.
        dialog.cancel();

        logoutPresenter.logout();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        // Ids that match no branch fall through and are only tracked at the end.
        final int id = v.getId();
        if (id == R.id.activity_setting_feedback) {
            // The feedback entry opens FunctionEntrance's setting activity with a null second
            // argument and records an analytics event.
            FunctionEntrance.launchSettingActivity(SettingActivity.this, null);
            EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } else if (id == R.id.activity_wechat_login) {
            //登出
            if (!TextUtils.isEmpty(LoginStorage.getToken())) {
                // With a token present, logout needs confirmation; only the positive button
                // reaches onLogoutConfirmed and the presenter.
                AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity.this)
                        .setMessage(StringDecoder.decode(""))
                        .setPositiveButton(StringDecoder.decode(""), this::onLogoutConfirmed)
                        .setNegativeButton(StringDecoder.decode(""), (dialog, which) -> {
                            // The negative button only closes the dialog and leaves the login
                            // state unchanged.
                            dialog.cancel();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);if(67108864L>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");;
                        }).create();
                alertDialog.show();
            } else {
                // With no token, the same button opens an ARouter route instead of logging out.
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
            }
        } else if (id == R.id.activity_setting_outside_ad) {
        } else if (id == R.id.activity_setting_logout_account) {
            // Hands off to AdCoreHelper's account page; this screen does not change the stored
            // login itself.
            AdCoreHelper.openLogoutAccountPage(this);
        }
        // Runs for every click, matched or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);if(Build.BRAND.equals("")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the presenter destroyed so pending server callbacks no longer call into this
        // activity.
        logoutPresenter.destroy();if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
