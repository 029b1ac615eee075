/*
 * Shows the "mine" screen: login state, agreement and about pages, feedback, account cancellation
 * and a message-push switch. onViewCreated caches the views, binds click handlers and reads the
 * push setting from preferences. onResume then refreshes the login section from LoginStorage, so
 * sign-in or sign-out done on other screens shows on return. The push setting lives in
 * messagePushEnabled, which drives both the switch icon and the stored preference. Each click
 * handler does its action and then reports the click through SensorsDataAutoTrackHelper.
 */
package com.quavafen.stepaward.module.mine;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.drawable.AvatarLoader;
import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;

import unnamed.AgreementLinks;
import unnamed.LoginStorage;

/**
 * 我的
 */
public class AuroraMineFragment extends BaseFragment {

    /**
     * View fields are assigned in onViewCreated and stay null before it, so updateUserInfo and
     * updateMessagePushSwitch must not run earlier.
     */
    TextView nicknameText;
    TextView signOutButton;
    FrameLayout logoutLayout;
    TextView loginButton;

    /** 头像 */
    ImageView avatarImage;

    /** 消息推送 */
    ImageView messagePushSwitch;
    /**
     * In-memory copy of the stored push preference; the icon is always drawn from this field, and
     * each switch click flips it.
     */
    private boolean messagePushEnabled;

    @Override
    public void loadData() {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public boolean onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_aurora_mine, container, false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nicknameText = view.findViewById(R.id.tv_nickname);
        signOutButton = view.findViewById(R.id.tv_sign_out_btn);
        logoutLayout = view.findViewById(R.id.fl_logout);
        loginButton = view.findViewById(R.id.tv_login_btn);
        avatarImage = view.findViewById(R.id.iv_avatar);
        messagePushSwitch = view.findViewById(R.id.iv_message_push);

        // Listeners are bound again each time a new view is created, so a recreated view gets
        // fresh handlers.
        bindClickListeners(view);
        // Must follow the findViewById calls, because it writes to messagePushSwitch.
        loadMessagePushState();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, covering a return from the login page opened by the login
        // button.
        updateUserInfo();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onSettingClick() {
        super.onSettingClick();
        FunctionEntrance.launchSettingActivity(requireContext(), null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void bindClickListeners(View view) {
        view.findViewById(R.id.fl_feedback).setOnClickListener(v -> onFeedbackClick(v));
        view.findViewById(R.id.fl_user_protocol).setOnClickListener(v -> onUserProtocolClick(v));
        view.findViewById(R.id.fl_about_us).setOnClickListener(v -> {
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.fl_policy_privacy).setOnClickListener(v -> onPolicyPrivacyClick(v));
        // Navigates without checking LoginStorage.isLoggedIn(); the button is only reachable while
        // updateUserInfo keeps it visible.
        view.findViewById(R.id.tv_login_btn).setOnClickListener(v -> {
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.tv_sign_out_btn).setOnClickListener(v -> onSignOutClick(v));
        // Opens the account cancellation page through AdCoreHelper, unlike tv_sign_out_btn, which
        // only clears the local login.
        view.findViewById(R.id.fl_logout).setOnClickListener(v -> {
            onLogoutClick(v);
        });
        view.findViewById(R.id.fl_message_push).setOnClickListener(v -> onMessagePushClick(v));
    }

    private void loadMessagePushState() {
        // Defaults to false when the key is absent, so the switch starts off.
        messagePushEnabled = PreferenceUtils.getBoolean(StringDecoder.decode(""), false);
        updateMessagePushSwitch();
    }

    private void updateMessagePushSwitch() {
        int resId = messagePushEnabled ? R.mipmap.icon_switch_btn_on : R.mipmap.icon_switch_btn_off;
        messagePushSwitch.setImageResource(resId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void updateUserInfo() {
        // Either field being non-empty counts as logged in; for example, an empty nickname with an
        // avatar URL still hides the login button and shows an empty nickname.
        boolean loggedIn = !TextUtils.isEmpty(LoginStorage.getNickname()) || !TextUtils.isEmpty(LoginStorage.getAvatarUrl());
        if (loggedIn) {
            loginButton.setVisibility(View.GONE);
            nicknameText.setText(LoginStorage.getNickname());
            nicknameText.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.VISIBLE);
            AvatarLoader.loadImage(getContext(), avatarImage, LoginStorage.getAvatarUrl());
        } else {
            nicknameText.setVisibility(View.GONE);
            signOutButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            // Without login data the stored avatar is not loaded and the default placeholder is
            // drawn instead.
            avatarImage.setImageResource(R.mipmap.icon_summore_avator);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @SensorsDataInstrumented
    private void onFeedbackClick(View view) {
        openFeedback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUserProtocolClick(View view) {
        // Passes two string extras to the route: a title built by String.format from the app name,
        // and the user agreement URL.
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                .withString(StringDecoder.decode(""), AgreementLinks.USER_PROTOCOL_URL)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPolicyPrivacyClick(View view) {
        // Same extras as onUserProtocolClick, but with the privacy policy URL.
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                .withString(StringDecoder.decode(""), AgreementLinks.PRIVACY_POLICY_URL)
                .navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onMessagePushClick(View view) {
        // The field is flipped first, then the icon is redrawn from it, then the new value is
        // saved so the next loadMessagePushState reads it back.
        messagePushEnabled = !messagePushEnabled;
        updateMessagePushSwitch();
        PreferenceUtils.putBoolean(StringDecoder.decode(""), messagePushEnabled);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLogoutClick(View view) {
        AdCoreHelper.openLogoutPage(getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSignOutClick(View view) {
        // The view is refreshed here because no onResume follows a sign-out on this screen; a
        // short toast then confirms it.
        LoginStorage.signOut();
        updateUserInfo();
        ToastUtils.showShort(StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
