/*
 * Shows a drop-themed "mine" screen: login state, agreement and about pages, feedback, account
 * cancellation, and the user's drop count with its medal. bindViews caches the views, makes this
 * fragment the listener for every clickable one, then fills in the medal and login sections.
 * onClick routes each click by view id and always reports it to the tracking helper. onResume
 * refreshes the login section again, while the medal changes only in bindViews or when
 * updateDropMedal is called from outside.
 */
package com.quavafen.stepaward.module.mine;

import android.graphics.drawable.Drawable;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.drawable.AvatarLoader;
import com.quavafen.stepaward.business.view.RoundImageView;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.support.functions.FunctionEntrance;
import com.obraren.step_obraren.StringDecoder;

import java.text.MessageFormat;

import unnamed.AgreementLinks;
import unnamed.AppManagerHolder;
import unnamed.LoginStorage;

/**
 * 我的
 */
public class DropMineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in bindViews; these stay null before onViewCreated runs.
     */
    private TextView signOutText;
    /** 退出登录分割线 */
    private View signOutDivideLine;
    private RoundImageView avatarImage;
    private TextView loginButton;
    private TextView nicknameText;
    /** 获得水滴总额 */
    private TextView dropCountText;

    /** 奖章图标 */
    private ImageView medalImage;
    private TextView medalNameText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drop_mine, container, false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs a second time, after the call in bindViews, picking up any
        // login change made since.
        updateUserInfo();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void updateUserInfo() {
        // Logged in means a non-empty nickname or avatar URL. This differs from the
        // LoginStorage.isLoggedIn() check that onClick uses before opening the login page.
        boolean loggedIn = !TextUtils.isEmpty(LoginStorage.getNickname()) || !TextUtils.isEmpty(LoginStorage.getAvatarUrl());
        if (loggedIn) {
            loginButton.setVisibility(View.GONE);
            nicknameText.setText(LoginStorage.getNickname());
            nicknameText.setVisibility(View.VISIBLE);
            signOutText.setVisibility(View.VISIBLE);
            signOutDivideLine.setVisibility(View.VISIBLE);
            AvatarLoader.loadImage(getContext(), avatarImage, LoginStorage.getAvatarUrl());
        } else {
            nicknameText.setVisibility(View.GONE);
            signOutText.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            signOutDivideLine.setVisibility(View.GONE);
            // Without login data the drop-themed default avatar replaces any previously loaded
            // image.
            avatarImage.setImageResource(R.mipmap.icon_mine_drop_avatar);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void bindViews(View view) {
        //头像
        avatarImage = view.findViewById(R.id.iv_avatar);
        avatarImage.setOnClickListener(this);

        loginButton = view.findViewById(R.id.tv_login_btn);
        loginButton.setOnClickListener(this);

        nicknameText = view.findViewById(R.id.tv_nickname);
        // No onClick branch handles tv_nickname, so a nickname tap is only tracked.
        nicknameText.setOnClickListener(this);
        //退出账号
        signOutText = view.findViewById(R.id.tv_sign_out);
        signOutText.setOnClickListener(this);

        signOutDivideLine = view.findViewById(R.id.view_sign_out_divide_line);

        //意见反馈
        view.findViewById(R.id.tv_feedback).setOnClickListener(this);

        //用户协议
        view.findViewById(R.id.tv_user_protocol).setOnClickListener(this);
        //隐私策略
        view.findViewById(R.id.tv_policy_privacy).setOnClickListener(this);
        //关于我们
        view.findViewById(R.id.tv_about_us).setOnClickListener(this);
        // 注销账户
        view.findViewById(R.id.tv_logout).setOnClickListener(this);

        // These must be set before updateDropMedal, which writes to all three.
        medalImage = findViewById(R.id.iv_medal);
        medalNameText = findViewById(R.id.tv_medal_name);
        dropCountText = findViewById(R.id.tv_drop_count);
        updateDropMedal();

        // Runs last, once all login-related views are assigned, because it touches each of them.
        updateUserInfo();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int id = v.getId();
        // This check is separate from the else-if chain below. An avatar or login-button tap opens
        // the login page only when LoginStorage reports no login, and it matches none of the later
        // branches.
        if (id == R.id.iv_avatar
                || id == R.id.tv_login_btn) {
            if (!LoginStorage.isLoggedIn()) {
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .navigation();
            }
        }
        // Exactly one of these branches runs for the matching id; ids outside the chain do nothing
        // here.
        if (id == R.id.tv_feedback) {
            openFeedback();
        } else if (id == R.id.tv_user_protocol) {
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                    .withString(StringDecoder.decode(""), AgreementLinks.USER_PROTOCOL_URL)
                    .navigation();
        } else if (id == R.id.tv_policy_privacy) {
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), String.format(StringDecoder.decode(""), getString(R.string.app_name)))
                    .withString(StringDecoder.decode(""), AgreementLinks.PRIVACY_POLICY_URL)
                    .navigation();
        } else if (id == R.id.tv_about_us) {
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .navigation();
        } else if (id == R.id.tv_logout) {
            AdCoreHelper.openLogoutPage(getActivity());
        } else if (id == R.id.tv_sign_out) {
            // Clears the stored login and redraws at once, since no onResume follows; unlike
            // AuroraMineFragment, no toast is shown.
            LoginStorage.signOut();
            updateUserInfo();
        }
        // Reached for every click, including ids that matched no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onSettingClick() {
        super.onSettingClick();
        FunctionEntrance.launchSettingActivity(requireContext(), null);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public void loadData() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads the drop count, medal drawable and medal name from the drop provider and writes them
     * into the three medal views.
     */
    public void updateDropMedal() {
        // Returns before touching any view when the fragment has no context, so a call made while
        // detached leaves the views unchanged.
        if (getContext() == null) {
            return;
        }
        // Each value comes from a separate provider call with the same context.
        int dropNum = AppManagerHolder.getInstance().getDropProvider().getDropNum(getContext());
        Drawable dropDrawable = AppManagerHolder.getInstance().getDropProvider().getDropDrawable(getContext());
        String madelName = AppManagerHolder.getInstance().getDropProvider().getMadelNameByDrop(getContext());
        medalImage.setImageDrawable(dropDrawable);
        medalNameText.setText(madelName);

        // MessageFormat formats an Integer argument with the locale's number format, so a plain
        // placeholder would show 12345 as "12,345" in an English locale.
        dropCountText.setText(MessageFormat.format(StringDecoder.decode(""), dropNum));
    }
}
