/*
 * Shows the about screen: when the view is set up it fills in the app name, version and device id,
 * and it wires taps on the back button, the title, the info title and the device id. Tapping the
 * title counts down a field that starts at eight, and once that field reaches zero each further
 * tap opens a routed page. The two public navigation methods open a routed page that carries a
 * title built from the app name and one of two agreement URLs. Every click handler ends by passing
 * the view to the analytics click tracker.
 */
package com.quavafen.stepaward.module.aboutus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.DeviceInfo;
import com.quavafen.stepaward.base.utils.ChannelChecker;
import com.quavafen.stepaward.base.utils.AppInfoUtils;
import com.quavafen.stepaward.base.utils.StatusBarHelper;
import com.quavafen.stepaward.base.utils.ToastUtils2;
import com.quavafen.stepaward.databinding.ActivityAboutusBinding;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.base.activity.AbstractActivity;

import java.util.Locale;

import unnamed.AgreementLinks;
import unnamed.DeviceIdHelper;
import unnamed.EventTracker;

/**
 * @Package com.quavafen.stepaward.module.aboutus
 * @Description: 关于我们
 */
@Route(path = "/main/AboutusPage")
public class AboutusActivity extends AbstractActivity<ActivityAboutusBinding> {

    /**
     * Taps left before the title opens its route; only the title click handler changes it, and it
     * never goes below zero or resets while this activity lives.
     */
    private int tapCountdown = 8;

    private void initListeners() {
        // 返回
        binding.titlebar.backButton.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.infoTitle.setOnClickListener(view -> {
            copyText(binding.infoTitle);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Worked example: taps one to four bring the count from 8 down to 4 with no toast, taps
        // five to eight bring it to 3, 2, 1 and 0 and each shows a toast with that number, and tap
        // nine and every later tap navigate.
        binding.title.setOnClickListener(view -> {
            if (tapCountdown == 0) {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            } else {
                --tapCountdown;
                if (tapCountdown <= 3) {
                    showToast(String.format(getString(R.string.show_channel_count), tapCountdown));
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.deviceId.setOnClickListener(view -> {
            copyText(binding.deviceId);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    // 目前不执行任何操作
    private void copyText(TextView textView) {
        if (textView == null || TextUtils.isEmpty(textView.getText())) {
            return;
        }
    }

    /**
     * 显示吐司
     */
    private void showToast(String msg) {
        ToastUtils2.show(getApplicationContext(), msg);
    }

    @Override
    protected ActivityAboutusBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityAboutusBinding.inflate(inflater);
    }

    @Override
    protected void initData() {

    }

    /**
     * 跳转隐私制度
     */
    public void goToPrivacy(View view) {
        // Both extras use decoded keys; the title extra is the app name put into a decoded format
        // string, and only the URL extra differs from goToUserProtocol.
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                .withString(StringDecoder.decode(""), AgreementLinks.PRIVACY_URL)
                .navigation();
    }

    /**
     * 跳转用户协议
     */
    public void goToUserProtocol(View view) {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                .withString(StringDecoder.decode(""), AgreementLinks.USER_PROTOCOL_URL)
                .navigation();
    }

    @Override
    protected void initView() {
        StatusBarHelper.setLightMode(this, false);
        initListeners();
        DeviceInfo.setViewHeightToStatusBar(this, binding.statusBar);
        binding.title.setText(getString(R.string.app_name));
        binding.titlebar.titleText.setText(R.string.setting_about_us);
        // The app name is joined in front of the decoded text, and the result is used as the
        // format string, so the version name is placed wherever that decoded part puts its
        // specifier.
        binding.version.setText(String.format(Locale.CHINA, getString(R.string.app_name) + StringDecoder.decode(""),
                AppInfoUtils.getVersionName(this, getPackageName())));
        binding.deviceId.setText(String.format(Locale.CHINA, StringDecoder.decode(""), DeviceIdHelper.getDeviceId(this)));
        // Runs after the app name was set on the title, so for channel three the decoded text
        // replaces it.
        if (ChannelChecker.isChannelThree()) {
            binding.title.setText(StringDecoder.decode(""));
        }

        binding.focusWechat.setVisibility(View.GONE);
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.activity_aboutus_focus_wechat) {
            StringDecoder.decode("");
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
