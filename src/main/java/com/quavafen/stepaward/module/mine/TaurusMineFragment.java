/*
 * Builds an account page on BaseSimpleFragment. provideLayoutId supplies the layout and sets
 * isLayoutReady; onViewCreated then caches the views, creates an ApiClient and binds the click
 * handlers. refreshUserInfo switches the header between the stored account (nickname, avatar,
 * logout text) and the login button. It runs on resume, after logout, and when
 * setUserVisibleHint(true) arrives while isLayoutReady is set. The login button and the background
 * image open the login route only when userInfo is null or reports not logged in. onDestroy clears
 * isLayoutReady and unregisters the fragment from the default EventBus.
 */
package com.quavafen.stepaward.module.mine;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.PageLauncher;
import com.quavafen.stepaward.business.drawable.AvatarLoader;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import unnamed.AgreementLinks;
import unnamed.ApiClient;
import unnamed.BasePresenter;
import unnamed.LoginStorage;

public class TaurusMineFragment extends BaseSimpleFragment {
    TextView logoutView;
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    private boolean userVisible;
    LinearLayout healthAnswerLayout;
    /**
     * The login-button and background listeners treat null here as signed out.
     */
    private UserInfo userInfo;
    LinearLayout privacyPolicyLayout;
    TextView loginBtnView;
    ImageView avatarView;
    LinearLayout userAgreementLayout;
    ImageView bgView;
    /**
     * Set by provideLayoutId and cleared in onDestroy; setUserVisibleHint refreshes the header
     * only while this is true.
     */
    boolean isLayoutReady = false;
    TextView nicknameView;
    TextView coinView;
    LinearLayout followUsLayout;
    LinearLayout healthAnswerEntryLayout;
    /**
     * Created anew in onViewCreated each time the view is built.
     */
    private ApiClient mineDataHelper;
    LinearLayout logoutLayout;
    private boolean shouldRefreshOnResume = true;

    @Override
    protected BasePresenter createPresenter() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    @Override
    protected int provideLayoutId() {
        // Requesting the layout doubles as the signal that later visibility changes may refresh
        // the header.
        this.isLayoutReady = true;
        int layoutResId = R.layout.fragment_taurus_mine;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return layoutResId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mineDataHelper = new ApiClient();
        this.coinView = (TextView) view.findViewById(R.id.tv_coin);
        this.nicknameView = (TextView) view.findViewById(R.id.nickNameTv);
        this.avatarView = (ImageView) view.findViewById(R.id.avatarIv);
        this.logoutView = (TextView) view.findViewById(R.id.logoutTv);
        this.loginBtnView = (TextView) view.findViewById(R.id.login_btn_tv);
        this.healthAnswerLayout = (LinearLayout) view.findViewById(R.id.healthAnswerLl);
        this.logoutLayout = (LinearLayout) view.findViewById(R.id.ll_logout);
        this.bgView = (ImageView) view.findViewById(R.id.bgIv);
        this.healthAnswerEntryLayout = (LinearLayout) view.findViewById(R.id.ll_health_answer);
        this.privacyPolicyLayout = (LinearLayout) view.findViewById(R.id.privacyPolicyLl);
        this.followUsLayout = (LinearLayout) view.findViewById(R.id.ll_follow_us);
        this.userAgreementLayout = (LinearLayout) view.findViewById(R.id.userAgreementLl);
        // Bound last, because bindClickListeners dereferences every field assigned above.
        bindClickListeners();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void bindClickListeners() {
        // The health-answer row delegates to onHealthAnswerClick, which opens feedback and reports
        // the click.
        this.healthAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHealthAnswerClick(view);
            }
        });
        this.logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Storage is cleared before refreshUserInfo, so the refresh sees no account and
                // switches to the login button straight away.
                LoginStorage.logout();
                TaurusMineFragment.this.refreshUserInfo();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                ToastUtils.showShort(StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        this.logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The ll_logout row opens AdCoreHelper on the host activity, which is null if the
                // fragment is detached.
                AdCoreHelper.open(TaurusMineFragment.this.getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        this.loginBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // A signed-in userInfo skips navigation, so the click is only reported. A null
                // userInfo counts as signed out and opens the login route.
                if (TaurusMineFragment.this.userInfo == null || !TaurusMineFragment.this.userInfo.isLogin()) {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        this.bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // The background image applies the same rule as the login button, so tapping
                // either one behaves the same.
                if (TaurusMineFragment.this.userInfo == null || !TaurusMineFragment.this.userInfo.isLogin()) {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        this.healthAnswerEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Opens a page through PageLauncher using this fragment's context, which is null
                // once the fragment is detached.
                PageLauncher.launch(TaurusMineFragment.this.getContext(), StringDecoder.decode(""), true, StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        this.privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Sends a title, built by formatting the app name into a pattern, plus
                // AgreementLinks.privacyPolicyUrl.
                ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), TaurusMineFragment.this.getString(R.string.app_name))).withString(StringDecoder.decode(""), AgreementLinks.privacyPolicyUrl).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        this.followUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The follow-us route is opened with no extras.
                ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        this.userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Same shape as the privacy handler, but passes AgreementLinks.userAgreementUrl.
                ARouter.getInstance().build(StringDecoder.decode("")).withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), TaurusMineFragment.this.getString(R.string.app_name))).withString(StringDecoder.decode(""), AgreementLinks.userAgreementUrl).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onHealthAnswerClick(View view) {
        // openFeedback is inherited from the base fragment.
        openFeedback();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // Shows the stored account's nickname and avatar, or the login button when none is stored.
    private void refreshUserInfo() {
        // Either a non-empty nickname or a non-empty avatar URL counts as an account; null counts
        // as empty. For example, a nickname with no avatar URL still shows the signed-in header,
        // and AvatarLoader then gets the empty URL.
        boolean hasAccount = !TextUtils.isEmpty(LoginStorage.getNickname()) || !TextUtils.isEmpty(LoginStorage.getAvatarUrl());
        if (hasAccount) {
            this.loginBtnView.setVisibility(View.GONE);
            this.nicknameView.setText(LoginStorage.getNickname());
            this.nicknameView.setVisibility(View.VISIBLE);
            this.logoutView.setVisibility(View.VISIBLE);
            AvatarLoader.load(getContext(), this.avatarView, LoginStorage.getAvatarUrl());
        } else {
            this.nicknameView.setVisibility(View.GONE);
            this.logoutView.setVisibility(View.GONE);
            this.loginBtnView.setVisibility(View.VISIBLE);
            // Resetting to the placeholder replaces any avatar loaded while signed in.
            this.avatarView.setImageResource(R.mipmap.icon_summore_avator);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so a login finished on the route opened from here shows up on
        // return.
        refreshUserInfo();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returns false for every back press.
        return false;
    }

    @Override
    public void onFirstVisible() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void openSettings() {
        super.openSettings();
        // Runs after the base class handling and passes null as the second argument.
        FunctionEntrance.launchSettingActivity(requireContext(), null);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded before the check, so the field tracks every call, including those that do not
        // refresh.
        this.userVisible = isVisibleToUser;
        // Refreshes only when both conditions hold. A call with true before provideLayoutId has
        // run does nothing beyond recording the value, a call with true afterwards refreshes the
        // header, and a call with false never refreshes.
        if (isVisibleToUser && this.isLayoutReady) {
            refreshUserInfo();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops a later setUserVisibleHint(true) from refreshing views after
        // destruction.
        this.isLayoutReady = false;
        // Removes this fragment from the default EventBus.
        EventBus.getDefault().unregister(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
