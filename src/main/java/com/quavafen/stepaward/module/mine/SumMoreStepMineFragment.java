/*
 * Builds the account page: the layout is inflated in onCreateView, and onViewCreated then caches
 * the views and binds the click handlers. Android runs onViewCreated before onResume, so the view
 * fields are set before refreshLoginState uses them. refreshLoginState reads LoginStorage and
 * switches between a signed-in header (nickname, avatar, sign-out button) and a signed-out one
 * (login button, placeholder avatar). It runs on each resume and right after sign-out. Every click
 * handler performs its action first and then reports the click through SensorsDataAutoTrackHelper.
 */
package com.quavafen.stepaward.module.mine;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;

import unnamed.AgreementLinks;
import unnamed.AppPrefs;
import unnamed.LoginStorage;

/**
 * The view fields are null until onViewCreated assigns them, and refreshLoginState dereferences
 * all of them except logoutView.
 */
public class SumMoreStepMineFragment extends BaseFragment {
    ImageView avatarView;
    TextView loginBtn;
    TextView logoutView;
    TextView signOutBtn;
    TextView nicknameView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_summore_mine, container, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return view;
    }

    @Override
    public void onFirstVisible() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so account changes made on a screen opened from here, such as the
        // login route, show up when the user comes back.
        refreshLoginState();
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
        this.signOutBtn = (TextView) view.findViewById(R.id.tv_sign_out_btn);
        this.logoutView = (TextView) view.findViewById(R.id.tv_logout);
        this.loginBtn = (TextView) view.findViewById(R.id.tv_login_btn);
        this.avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        // The listeners are looked up on the same root view, so they can be bound as soon as the
        // fields are cached.
        bindClickListeners(view);
        // The logout entry is made visible only when AppPrefs.getLoadedFlag() is true; otherwise
        // it keeps whatever visibility the layout gives it.
        if (AppPrefs.getLoadedFlag()) {
            this.logoutView.setVisibility(View.VISIBLE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void bindClickListeners(View view) {
        view.findViewById(R.id.tv_feedback).setOnClickListener(view1 -> onFeedbackClick(view1));
        view.findViewById(R.id.tv_user_protocol).setOnClickListener(view1 -> onUserProtocolClick(view1));
        view.findViewById(R.id.tv_policy_privacy).setOnClickListener(view1 -> onPolicyPrivacyClick(view1));
        view.findViewById(R.id.tv_about_us).setOnClickListener(view1 -> {
            // The about-us route is opened with no extras.
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        view.findViewById(R.id.tv_sign_out_btn).setOnClickListener(view1 -> onSignOutClick(view1));
        // Navigates without checking login state; refreshLoginState hides this button whenever an
        // account is stored.
        view.findViewById(R.id.tv_login_btn).setOnClickListener(view1 -> {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        // Opens AdCoreHelper on the host activity rather than signing the user out.
        view.findViewById(R.id.tv_logout).setOnClickListener(view1 -> onLogoutClick(view1));
    }

    @SensorsDataInstrumented
    private void onFeedbackClick(View view) {
        // openFeedback is inherited from BaseFragment.
        openFeedback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUserProtocolClick(View view) {
        // Sends a title, built by formatting the app name into a pattern, plus the user-agreement
        // URL from AgreementLinks; the privacy handler below has the same shape but passes
        // privacyPolicyUrl.
        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name))).withString(StringDecoder.decode(""), AgreementLinks.userAgreementUrl).navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPolicyPrivacyClick(View view) {
        ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name))).withString(StringDecoder.decode(""), AgreementLinks.privacyPolicyUrl).navigation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSignOutClick(View view) {
        // Storage must be cleared before the refresh, because refreshLoginState would otherwise
        // still find the stored nickname and keep the signed-in header.
        LoginStorage.logout();
        refreshLoginState();
        ToastUtils.showShort(StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Shows the stored account's nickname and avatar, or the login button when none is stored.
    private void refreshLoginState() {
        // An account counts as present when either field is non-empty, and TextUtils.isEmpty
        // treats null as empty. For example, an empty nickname with a stored avatar URL gives
        // true, so an empty but visible nickname is shown.
        boolean hasAccount = !TextUtils.isEmpty(LoginStorage.getNickname()) || !TextUtils.isEmpty(LoginStorage.getAvatarUrl());
        if (hasAccount) {
            this.loginBtn.setVisibility(View.GONE);
            this.nicknameView.setText(LoginStorage.getNickname());
            this.nicknameView.setVisibility(View.VISIBLE);
            this.signOutBtn.setVisibility(View.VISIBLE);
            AvatarLoader.load(getContext(), this.avatarView, LoginStorage.getAvatarUrl());
        } else {
            this.nicknameView.setVisibility(View.GONE);
            this.signOutBtn.setVisibility(View.GONE);
            this.loginBtn.setVisibility(View.VISIBLE);
            // Resetting to the placeholder replaces any avatar loaded while signed in.
            this.avatarView.setImageResource(R.mipmap.icon_summore_avator);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public boolean onBackPressed() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Returns false for every back press.
        return false;
    }

    @SensorsDataInstrumented
    private void onLogoutClick(View view) {
        // getActivity() is null if the fragment is detached, and that null is passed straight to
        // AdCoreHelper.open.
        AdCoreHelper.open(getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void openSettings() {
        super.openSettings();
        // Runs after the base class handling and passes null as the second argument.
        FunctionEntrance.launchSettingActivity(requireContext(), null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
