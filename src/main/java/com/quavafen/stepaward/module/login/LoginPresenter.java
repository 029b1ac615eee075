package com.quavafen.stepaward.module.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.event.LogoutEvent;
import com.quavafen.stepaward.business.net.bean.account.CheckManyUserDto;
import com.quavafen.stepaward.business.net.bean.account.LoginResultBean;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.LoginStorage;
import unnamed.LoginView;
import unnamed.Presenter;

/**
 * Signs in on the app's server with what WeChat gave (through Umeng). The server answers either
 * the account's token, which is kept ({@link LoginStorage}) and announced ({@link LogoutEvent} 3),
 * or, when the WeChat user has several accounts ("isManyUser" 1), the accounts to pick from; the
 * pick signs in with that account's token.
 */
public class LoginPresenter implements Presenter {

    static final String PATH_LOGIN = "api/account/wechat-login";
    static final String PATH_SELECT = "api/account/select-user";
    /** {@link LogoutEvent} type of a sign-in. */
    static final int EVENT_LOGIN = 3;

    private LoginView view;
    private String nickName;
    private String avatarUrl;

    public LoginPresenter(Context context, LoginView view) {
        this.view = view;
    }

    public void loginByWeChat(String nickName, String openId, String avatarUrl, String unionId, String token) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        NetworkClient.post(RequestFactory.buildUrl(PATH_LOGIN))
                .addParam("nickName", nickName)
                .addParam("openId", openId)
                .addParam("avatarUrl", avatarUrl)
                .addParam("unionId", unionId)
                .addParam("accessToken", token)
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        onLoginAnswer(data, openId, token, unionId);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        fail(msg);
                    }
                });
    }

    /** {@link #loginByWeChat} under the name the red-envelope page uses. */
    public void loginByWechat(String nickName, String openId, String avatarUrl, String unionId, String token) {
        loginByWeChat(nickName, openId, avatarUrl, unionId, token);
    }

    /** Signs in with the account picked among the WeChat user's accounts. */
    public void submitSelection(String accountToken, String openId) {
        NetworkClient.post(RequestFactory.buildUrl(PATH_SELECT))
                .addParam("token", accountToken)
                .addParam("openId", openId)
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        onLoginAnswer(data, openId, null, null);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        fail(msg);
                    }
                });
    }

    private void onLoginAnswer(JSONObject data, String openId, String weChatToken, String unionId) {
        if (view == null) {
            return;
        }
        if (data != null && data.optInt("isManyUser") == 1) {
            CheckManyUserDto users = new Gson().fromJson(data.toString(), CheckManyUserDto.class);
            SelectDeviceBean devices = new SelectDeviceBean(users.getUserMessageDtos(), nickName, openId);
            view.onDeviceSelected(devices);
            view.showDevices(devices);
            return;
        }
        LoginResultBean result = data == null ? null : new Gson().fromJson(data.toString(), LoginResultBean.class);
        if (result == null || TextUtils.isEmpty(result.getToken())) {
            fail(null);
            return;
        }
        LoginStorage.saveLoginInfo(result.getToken(), weChatToken, unionId);
        UserInfo user = new UserInfo();
        user.setLogin(true);
        user.setNickName(nickName);
        user.setAvatarUrl(avatarUrl);
        LoginStorage.saveUserInfo(user);
        EventBus.getDefault().post(new LogoutEvent(EVENT_LOGIN));
        view.onLoginSuccess();
    }

    private void fail(String message) {
        if (view != null) {
            view.onLoginFail(message);
            view.showToast(message);
            view.showMessage(message);
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
