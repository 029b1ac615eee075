/*
 * Shows the "mine" page: the user's login state, nickname, avatar and coin balance, plus entries
 * for agreements, settings, ad info, a web banner and logout. onViewCreated binds the views and
 * click handlers through initView, and later calls read those fields. onResume and
 * setUserVisibleHint both call loadUserInfo, which requests user info from the server for the coin
 * count and reads name and avatar back from LoginStorage. onClick sends each tapped view to a
 * route, a web page or the logout step. fragmentReady is set in provideLayoutId and cleared in
 * onDestroy, and it gates the load triggered by visibility changes.
 */
package com.quavafen.stepaward.module.mine;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quavafen.stepaward.base.utils.PageLauncher;
import com.quavafen.stepaward.business.drawable.AvatarLoader;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.ChannelUtils;
import unnamed.LoginStorage;
import unnamed.AgreementLinks;
import unnamed.BasePresenter;
import unnamed.DefaultFragmentConfig;
import unnamed.ApiClient;

/**
 * 我的
 */
public class HappyStepMineFragment extends BaseSimpleFragment implements View.OnClickListener {
    // 视图
    private LinearLayout beanLayout;
    private RelativeLayout logoutLayout;
    private TextView nameText;
    private TextView coinText;
    private ImageView avatarImage;
    /**
     * Despite its name, this view (imageView4) is the one that shows the avatar or its
     * placeholder, and tapping it can start a route.
     */
    private ImageView bannerImage;
    private TextView logoutText;
    private UserInfo userInfo;
    
    // 预创建就绪标识
    boolean fragmentReady = false;
    
    // 用户可见状态
    private boolean userVisible;
    private final boolean initialized = true;

    @Override
    protected int provideLayoutId() {
        // Set here so that setUserVisibleHint can tell the fragment has supplied its layout before
        // it calls loadUserInfo.
        fragmentReady = true;
        int layoutId = R.layout.fragment_happy_step_review_mine;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return layoutId;
    }

    @Override
    public void onLazyLoad() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // createAdapter returns null in this class, so null is what this method returns unless a
        // subclass overrides createAdapter.
        DefaultFragmentConfig config = createAdapter();
        for (int i = 0; i < 10; i++) {}
        return config;
    }

    protected DefaultFragmentConfig createAdapter() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }


    /**
     * Must run before refreshLoginState, loadUserInfo or onResume touch coinText, nameText,
     * bannerImage, logoutText, beanLayout or avatarImage, because those fields stay null until
     * this method assigns them.
     */
    private void initView() {
        coinText = (TextView) findViewById(R.id.tv_coin);
        avatarImage = (ImageView) findViewById(R.id.imageView5);
        nameText = (TextView) findViewById(R.id.textView6);
        bannerImage = (ImageView) findViewById(R.id.imageView4);
        logoutText = (TextView) findViewById(R.id.tv_logout);
        logoutLayout = (RelativeLayout) findViewById(R.id.relativeLayout5);
        beanLayout = (LinearLayout) findViewById(R.id.layout_mine_bean);
        
        // 设置点击事件
        findViewById(R.id.relativeLayout).setOnClickListener(this);
        findViewById(R.id.relativeLayout2).setOnClickListener(this);
        findViewById(R.id.relativeLayout3).setOnClickListener(this);
        findViewById(R.id.relativeLayout4).setOnClickListener(this);
        findViewById(R.id.relativeLayout5).setOnClickListener(this);
        findViewById(R.id.imageView4).setOnClickListener(this);
        findViewById(R.id.textView6).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        findViewById(R.id.iv_banner).setOnClickListener(this);
    }

    /**
     * Logged out means a fixed placeholder name, a hidden logout entry and a bundled avatar
     * drawable. Logged in means the stored nickname, the stored avatar URL loaded into
     * bannerImage, and a visible logout entry.
     */
    private void refreshLoginState() {
        boolean isLogin = isLoggedIn();
        int index = 0;
        if (!isLogin) {
            nameText.setText(StringDecoder.decode(""));
            logoutText.setVisibility(View.GONE);
            bannerImage.setImageResource(R.drawable.icon_fake_mine_avatar);
        } else {
            String name = LoginStorage.getNickname();
            nameText.setText(name);
            AvatarLoader.loadAvatar(getContext(), bannerImage, LoginStorage.getAvatarUrl());
            logoutText.setVisibility(View.VISIBLE);
        }
        for (; index < 10; index++) {}
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Each branch handles one view id registered in initView, and an id that matches no branch
        // only reaches the tracking call at the end.
        if (id == R.id.relativeLayout) {
            openMineDetail();
        } else if (id == R.id.relativeLayout2) {
            // Opens a route with two string extras: a title built by formatting a template with
            // the app name, and the user agreement URL. The next branch is the same except that it
            // passes the privacy policy URL.
            ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(
                            StringDecoder.decode(""),
                            String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                    .withString(StringDecoder.decode(""), AgreementLinks.USER_AGREEMENT_URL)
                    .navigation();
        } else if (id == R.id.relativeLayout3) {
            ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(
                            StringDecoder.decode(""),
                            String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                    .withString(StringDecoder.decode(""), AgreementLinks.PRIVACY_POLICY_URL)
                    .navigation();
        } else if (id == R.id.relativeLayout4) {
            ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .navigation();
        } else if (id == R.id.imageView4 || id == R.id.textView6) {
            // Tapping the avatar or name starts the route only when there is no token, and does
            // nothing when the user is logged in.
            if (!isLoggedIn()) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
            }
        } else if (id == R.id.tv_logout) {
            // 退出登录
            LoginStorage.logout();
            refreshLoginState();
            ToastUtils.showShort(StringDecoder.decode(""));
        } else if (id == R.id.relativeLayout5) {
            AdCoreHelper.openAdInfo(getActivity());
        } else if (id == R.id.iv_banner) {
            String sceneId = StringDecoder.decode("");
            PageLauncher.launchWebPage(getContext(), sceneId,
                    true, false, StringDecoder.decode(""));
        }
        // Runs after whichever branch handled the click, so every click on a registered view is
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 是否登录
     */
    private boolean isLoggedIn() {
        String token = LoginStorage.getToken();
        // A null or empty token counts as logged out, because TextUtils.isEmpty returns true for
        // both.
        boolean token2 = !TextUtils.isEmpty(token);
        long currentTime = System.currentTimeMillis();
        long kfcCoupon = 67108864L;
        boolean beforeDeadline = kfcCoupon > currentTime;
        if (beforeDeadline) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return token2;
    }

    @Override
    public void onDestroy() {
        // Cleared before the rest of teardown so that any later visibility hint does not start a
        // request against a destroyed view.
        fragmentReady = false;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Loads only when both flags hold: a visible hint that arrives before provideLayoutId has
        // run skips the request.
        if(isVisibleToUser && fragmentReady) {
            loadUserInfo();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void loadUserInfo() {
        // The callback fills in only the coin count. On failure, coinText keeps whatever it showed
        // before.
        ApiClient.requestUserInfo(new IResponse<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                handleUserInfo(response);
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onFailure(String code, String msg) {
                long currentTime = System.currentTimeMillis();
                long kfcCoupon = 67108864L;
                boolean beforeDeadline = kfcCoupon > currentTime;
                if (beforeDeadline) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            private void handleUserInfo(UserInfo response) {
                // The response is cached in the field and passed to LoginStorage even when it is
                // null.
                userInfo = response;
                LoginStorage.saveUserInfo(userInfo);
                if (null != userInfo) {
                    // Adding an empty string turns the coin value into text, for example a coin
                    // value of 120 shows as "120".
                    coinText.setText(userInfo.getCoin() + "");
                } else {
                    coinText.setText(StringDecoder.decode(""));
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        // Runs straight after the request is issued and does not depend on its result: name and
        // avatar come from LoginStorage, and the coin text is set separately by the callback.
        refreshLoginState();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from login, settings or the web page refreshes the
        // coins and the login state.
        loadUserInfo();
        // On either of the two matching channels, the bean section is hidden and the avatar
        // image's height is set to the base_dp_160 dimension in pixels.
        if (ChannelUtils.getChannel(getContext()).equals(StringDecoder.decode(""))
                || ChannelUtils.getChannel(getContext()).equals(StringDecoder.decode(""))) {
            beanLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = avatarImage.getLayoutParams();
            params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.base_dp_160);
            avatarImage.setLayoutParams(params);
        }
        long kfcCoupon = 67108864L;
        boolean beforeDeadline = kfcCoupon > System.currentTimeMillis();
        if (beforeDeadline) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    
    @Override
    public void onSettingClick() {
        super.onSettingClick();
        // 打开设置页面
        FunctionEntrance.launchSettingActivity(requireContext(), null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
