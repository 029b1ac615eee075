/*
 * Sends the logout request through ApiClient and relays the outcome to a SettingMineView. On
 * success it clears LoginStorage and the request token, posts a LogoutEvent with code 4 on
 * EventBus and then tells the view. On failure it shows the server error as a toast, or decoded
 * fallback text when the error is empty. Both callbacks return early once the presenter is
 * destroyed or its view is null, because the response can arrive after the screen has gone.
 */
package com.quavafen.stepaward.module.mineSetting;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.stepaward.business.event.LogoutEvent;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiClient;
import unnamed.BasePresenter;
import unnamed.LoginStorage;

public class LogoutPresenter extends BasePresenter<SettingMineView> {

    /**
     * SettingMineFragment.buildPresenter creates this, passing itself as the view.
     */
    protected LogoutPresenter(Context context, SettingMineView mView) {
        super(context, mView);
    }

    /**
     * 退出登录
     */
    public void logout() {
        ApiClient.logout(new IResponse<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (isDestory || mView == null) {
                    if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
                    return;
                }
                // Local login data and the token are cleared before the event and the view
                // callback, so listeners reacting to them already see a logged-out state.
                LoginStorage.clear();
                RequestFactory.setToken("");
                EventBus.getDefault().post(new LogoutEvent(4));
                mView.onLogoutSuccess();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String code, String error) {
                if (isDestory || mView == null) {
                    if (Math.floorDiv(12,10) < 0){
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
                // The fallback text is used when error is null or empty.
                mView.showToast(TextUtils.isEmpty(error) ? StringDecoder.decode("") : error);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * resume, pause and destroy do no presenter-specific work here.
     */
    @Override
    public void resume() {
        if (Math.floorDiv(12,10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void pause() {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void destroy() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
