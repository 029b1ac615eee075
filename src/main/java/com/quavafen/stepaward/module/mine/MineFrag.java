package com.quavafen.stepaward.module.mine;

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
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.business.drawable.AvatarLoader;

import unnamed.LoginStorage;

/**
 * The plain "mine" tab: the signed-in user (avatar and name) or a way to sign in, and the entries
 * to the settings and about pages.
 */
public class MineFrag extends BaseFragment {

    static final String ROUTE_LOGIN = "/account/login";
    static final String ROUTE_SETTING = "/main/SettingPage";
    static final String ROUTE_ABOUT = "/main/AboutusPage";

    private ImageView avatarView;
    private TextView nicknameView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = view.findViewById(R.id.mine_avatar);
        nicknameView = view.findViewById(R.id.mine_nickname);
        nicknameView.setOnClickListener(v -> {
            if (!LoginStorage.isLoggedIn()) {
                ARouter.getInstance().build(ROUTE_LOGIN).navigation();
            }
        });
        view.findViewById(R.id.mine_setting).setOnClickListener(v -> ARouter.getInstance().build(ROUTE_SETTING).navigation());
        view.findViewById(R.id.mine_about).setOnClickListener(v -> ARouter.getInstance().build(ROUTE_ABOUT).navigation());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUser();
    }

    private void refreshUser() {
        String nickname = LoginStorage.getNickname();
        if (LoginStorage.isLoggedIn() && !TextUtils.isEmpty(nickname)) {
            nicknameView.setText(nickname);
            AvatarLoader.loadAvatar(getContext(), avatarView, LoginStorage.getAvatarUrl());
        } else {
            nicknameView.setText(R.string.sta_tv_login_btn);
            avatarView.setImageResource(R.drawable.panda_avatar);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
