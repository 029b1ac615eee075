/*
 * Shows the signed-in user's profile page: nickname, avatar, coin balance and a logout control,
 * plus rows that open settings, help, about and another routed screen. Every resume, and each time
 * the page becomes visible after its layout was provided, refreshUserInfo asks ApiClient for the
 * user. A successful reply is kept in mUserInfo, saved to LoginStorage and drawn into the views.
 * The click handlers read mUserInfo to choose between routing to another screen and logging out. A
 * successful logout clears storage, posts a LogoutEvent and refreshes, so the views fall back to
 * the logged-out look.
 */
package com.quavafen.stepaward.module.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.drawable.AvatarLoader;
import com.quavafen.stepaward.business.event.LogoutEvent;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.AgreementLinks;
import unnamed.ApiClient;
import unnamed.BasePresenter;
import unnamed.ChannelUtils;
import unnamed.DefaultFragmentConfig;
import unnamed.LoginStorage;

public class FakeMineFragment extends BaseSimpleFragment {

    ImageView mImageView;

    ImageView mAvatarImageView;

    LinearLayout mCoinLl;

    TextView mNickNameView;

    TextView mCoinTv;

    RelativeLayout mDebugInfoLayout;

    private boolean mIsVisibleToUser;
    /**
     * Last user returned by a successful refresh; null until the first reply arrives, and null
     * again if the server replies with no user. Both null and a not-logged-in user are treated as
     * logged out by the handlers below.
     */
    private UserInfo mUserInfo;

    RelativeLayout mAccountLayout;

    TextView mLogoutView;

    /**
     * Set true in provideLayoutId and false in onDestroy; setUserVisibleHint checks it so a
     * visibility change before the layout exists does not start a refresh whose callback writes
     * into views.
     */
    boolean mHasInitLayout = false;

    /**
     * Delegates to createDefaultConfig, which yields null in this class, so a subclass overriding
     * that hook decides the presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createDefaultConfig();
    }

    protected DefaultFragmentConfig createDefaultConfig() {
        return null;
    }

    @Override
    public void onDestroy() {
        mHasInitLayout = false;
        super.onDestroy();
        // Unregisters after super.onDestroy so the fragment stops receiving bus events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous, so the check below reads mUserInfo from an earlier reply;
        // on the first resume it is still null and the logout view is left as it is until the
        // callback sets it.
        refreshUserInfo();

        if (mUserInfo != null) {
            if (mUserInfo.isLogin()) {
                mLogoutView.setVisibility(View.VISIBLE);
            } else {
                mLogoutView.setVisibility(View.GONE);
            }
        }

        // For either of two channel values the coin row is hidden and the header image is set to
        // the base_dp_160 dimension in pixels.
        if (ChannelUtils.getChannel(getContext()).equals(StringDecoder.decode("")) ||
                ChannelUtils.getChannel(getContext()).equals(StringDecoder.decode(""))
        ) {
            mCoinLl.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.base_dp_160);
            mImageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCoinTv = view.findViewById(R.id.tv_coin);

        mImageView = view.findViewById(R.id.imageView5);
        mNickNameView = view.findViewById(R.id.textView6);
        mAvatarImageView = view.findViewById(R.id.imageView4);
        mLogoutView = view.findViewById(R.id.tv_logout);
        mDebugInfoLayout = view.findViewById(R.id.activity_setting_debug_info);

        mAccountLayout = view.findViewById(R.id.relativeLayout5);
        mCoinLl = view.findViewById(R.id.layout_mine_bean);

        // Runs after every field above is looked up, because the listeners are attached to
        // mNickNameView, mAvatarImageView, mLogoutView and mAccountLayout.
        bindClickListeners(view);
    }

    @Override
    protected int provideLayoutId() {
        // The flag is raised here, before the view is inflated from the returned layout.
        mHasInitLayout = true;
        return R.layout.fragment_fake_mine;
    }

    @Override
    public void onPageLoaded() {

    }

    private void bindClickListeners(View view) {
        view.findViewById(R.id.relativeLayout).setOnClickListener(v -> onSettingClick(v));
        view.findViewById(R.id.relativeLayout2).setOnClickListener(v -> onHelpClick(v));
        view.findViewById(R.id.relativeLayout3).setOnClickListener(v -> onAboutClick(v));

        view.findViewById(R.id.relativeLayout4).setOnClickListener(v -> {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mNickNameView.setOnClickListener(v -> onNicknameClick(v));
        mAvatarImageView.setOnClickListener(v -> onAvatarClick(v));
        mLogoutView.setOnClickListener(v -> onLogoutClick(v));

        mAccountLayout.setOnClickListener(v -> onAccountClick(v));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Refreshes only when the page turns visible and the layout has been provided; becoming
        // hidden only records the flag.
        if (isVisibleToUser && mHasInitLayout) {
            refreshUserInfo();
        }
    }

    @SensorsDataInstrumented
    private void onSettingClick(View v) {
        FunctionEntrance.launchSettingActivity(requireContext(), null);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        // Routes to a page, passing a title built by formatting a pattern with the app name, and
        // the help URL.
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                .withString(StringDecoder.decode(""), AgreementLinks.HELP_URL)
                .navigation();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAboutClick(View v) {
        // Same route shape as the help row, but carrying the about URL.
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                .withString(StringDecoder.decode(""), AgreementLinks.ABOUT_URL)
                .navigation();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * On failure nothing changes, so the views keep whatever the previous successful reply drew.
     */
    private void refreshUserInfo() {
        ApiClient.requestUserInfo(new IResponse<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                mUserInfo = info;

                // Saved before the null check, so a null reply is stored as well.
                LoginStorage.saveUserInfo(info);


                if (info != null) {
                    mCoinTv.setText(info.getCoin() + "");
                } else {
                    mCoinTv.setText(StringDecoder.decode(""));
                }

                // A null reply and a logged-out user are handled alike: the token is emptied, the
                // nickname gets a fixed text, the logout view is hidden and the avatar falls back
                // to the bundled drawable.
                if (info == null || !info.isLogin()) {
                    LoginStorage.saveToken("");
                    mNickNameView.setText(StringDecoder.decode(""));
                    mLogoutView.setVisibility(View.GONE);
                    mAvatarImageView.setImageResource(R.drawable.icon_fake_mine_avatar);
                } else {
                    mNickNameView.setText(info.getNickName());
                    AvatarLoader.loadAvatar(getContext(), mAvatarImageView, info.getAvatarUrl());
                    mLogoutView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    @SensorsDataInstrumented
    private void onLogoutClick(View v) {
        // On success local user data is cleared, other listeners get LogoutEvent(4), a toast is
        // shown and the page refreshes to redraw itself in the logged-out state; on failure only a
        // toast appears and local state is untouched.
        ApiClient.logout(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                LoginStorage.clearUserInfo();
                EventBus.getDefault().post(new LogoutEvent(4));

                ToastUtils.showShort(StringDecoder.decode(""));

                refreshUserInfo();
            }

            @Override
            public void onFailure(String code, String msg) {

                ToastUtils.showShort(StringDecoder.decode(""));
            }
        });

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAvatarClick(View v) {
        // Navigates only when no user is logged in, counting a null mUserInfo as logged out; for a
        // logged-in user the click is only tracked.
        if (mUserInfo == null || !mUserInfo.isLogin()) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNicknameClick(View v) {
        // Same rule as the avatar click, so both the name and the picture act as an entry point to
        // another screen while logged out.
        if (mUserInfo == null || !mUserInfo.isLogin()) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAccountClick(View v) {
        // A logged-in user gets the same logout flow as onLogoutClick; otherwise no request is
        // sent and only a toast is shown.
        if (mUserInfo != null && mUserInfo.isLogin()) {
            ApiClient.logout(new IResponse<Object>() {
                @Override
                public void onSuccess(Object data) {
                    LoginStorage.clearUserInfo();
                    EventBus.getDefault().post(new LogoutEvent(4));

                    ToastUtils.showShort(StringDecoder.decode(""));

                    refreshUserInfo();
                }

                @Override
                public void onFailure(String code, String msg) {
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            });

        } else {
            ToastUtils.showShort(StringDecoder.decode(""));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
