/*
 * Drives a simpler profile screen with login views, a push-message switch and the same agreement,
 * feedback, about and logout actions, but without medal handling. onViewCreated binds the views
 * and loads the switch state, and onResume and a visible-to-user hint refresh the user views.
 * Clicks are handled by id in onClick and then reported to Sensors tracking. The displayed login
 * state comes from stored profile data, while the login button checks the token.
 */
package com.quavafen.stepaward.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.drawable.AvatarLoader;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;

import unnamed.AgreementLinks;
import unnamed.BasePresenter;
import unnamed.DefaultFragmentConfig;
import unnamed.LoginStorage;

public class RainbowMineFragment extends BaseSimpleFragment implements View.OnClickListener {

    /**
     * Guards setUserVisibleHint so refreshUserInfo never runs before bindViews has filled the view
     * fields.
     */
    boolean viewCreated = false;

    private TextView nicknameView;
    private ImageView avatarView;
    private TextView logoutView;
    private TextView loginButton;
    private TextView signOutView;
    private TextView messagePushView;

    private boolean messagePushOn;

    private void loadSwitchState() {
        messagePushOn = PreferenceUtils.getBoolean(StringDecoder.decode(""), false);
        updateSwitchIcon();
    }

    /**
     * Registers this fragment as listener for each row; onClick handles only the ids registered
     * here.
     */
    private void bindViews(View view) {
        nicknameView = view.findViewById(R.id.tv_nickname);
        avatarView = view.findViewById(R.id.iv_avatar);
        logoutView = view.findViewById(R.id.tv_logout);
        loginButton = view.findViewById(R.id.tv_login_btn);
        signOutView = view.findViewById(R.id.tv_sign_out);
        messagePushView = view.findViewById(R.id.tv_message_push);
        findViewById(R.id.tv_user_protocol).setOnClickListener(this);
        findViewById(R.id.tv_policy_privacy).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        findViewById(R.id.tv_about_us).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.tv_login_btn).setOnClickListener(this);
        findViewById(R.id.tv_sign_out).setOnClickListener(this);
        findViewById(R.id.tv_message_push).setOnClickListener(this);
    }

    private void refreshUserInfo() {
        // True if either the nickname or the avatar URL is non-empty, so an avatar URL with an
        // empty nickname still shows the profile branch with blank text; the token is not
        // consulted here.
        boolean hasUserInfo = !TextUtils.isEmpty(LoginStorage.getNickname()) || !TextUtils.isEmpty(LoginStorage.getAvatarUrl());
        if (hasUserInfo) {
            nicknameView.setText(LoginStorage.getNickname());
            nicknameView.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            AvatarLoader.load(getContext(), avatarView, LoginStorage.getAvatarUrl());
            signOutView.setVisibility(View.VISIBLE);
        } else {
            nicknameView.setText(StringDecoder.decode(""));
            nicknameView.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            avatarView.setImageResource(R.drawable.panda_avatar);
            signOutView.setVisibility(View.GONE);
        }

    }

    private void updateSwitchIcon() {
        int icon = messagePushOn ? R.mipmap.icon_switch_btn_on : R.mipmap.icon_switch_btn_off;
        this.messagePushView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0);
    }

    protected DefaultFragmentConfig createDefaultConfig() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return this.createDefaultConfig();
    }

    @Override
    public void openSettings() {
        super.openSettings();
        FunctionEntrance.launchSettingActivity(requireContext(), null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_feedback) {
            this.openFeedback();
        } else if (id == R.id.tv_user_protocol) {
            ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), this.getString(R.string.app_name))).withString(StringDecoder.decode(""), AgreementLinks.USER_PROTOCOL).navigation();
        } else if (id == R.id.tv_policy_privacy) {
            ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), this.getString(R.string.app_name))).withString(StringDecoder.decode(""), AgreementLinks.PRIVACY_POLICY).navigation();
        } else if (id == R.id.tv_about_us) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        } else if (id == R.id.tv_login_btn) {
            // Navigates only when no token is stored; otherwise the click does nothing beyond
            // tracking.
            if (TextUtils.isEmpty(LoginStorage.getToken())) {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            }
        } else if (id == R.id.tv_sign_out) {
            // Clears first so the refresh that follows finds no nickname or avatar and shows the
            // logged-out views.
            LoginStorage.clearLoginInfo();
            this.refreshUserInfo();
        } else if (id == R.id.tv_logout) {
            AdCoreHelper.logout(this.getActivity());
        } else if (id == R.id.tv_message_push) {
            // Flips the value, redraws the icon, then persists it so the next loadSwitchState
            // restores it.
            boolean enabled = !messagePushOn;
            messagePushOn = enabled;
            updateSwitchIcon();
            PreferenceUtils.putBoolean(StringDecoder.decode(""), enabled);
        }

        // Reported for every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        // Cleared so a later visibility hint does not refresh views that no longer exist.
        this.viewCreated = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up profile data stored while another screen was on top.
        this.refreshUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        this.bindViews(view);
        // Must follow bindViews because updateSwitchIcon uses messagePushView.
        loadSwitchState();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.fragment_rainbow_mine;
    }

    @Override
    public void onUserDataUpdated() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed: the hint alone can arrive before onViewCreated, when the
        // view fields are still null.
        if (isVisibleToUser && this.viewCreated) {
            this.refreshUserInfo();
        }

    }
}
