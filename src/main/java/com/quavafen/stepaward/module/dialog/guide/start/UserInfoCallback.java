/*
 * Receives the UserInfo that GuideUserInfoLoader gets from a successful request.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;

/**
 * 加载用户信息callback
 */
public interface UserInfoCallback {

    void onUserInfo(UserInfo userInfo);

}
