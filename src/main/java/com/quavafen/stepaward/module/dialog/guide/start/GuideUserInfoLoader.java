/*
 * Requests the current user's info through ApiClient and hands a successful result to the
 * UserInfoCallback given at construction. loadUserInfo starts the request with an anonymous
 * IResponse. Its onSuccess passes the data to handleUserInfo, which forwards it to the callback
 * when one is set. A failed request reaches onFailure, which tells the callback nothing, so the
 * caller hears only about successes.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import android.content.Context;
import android.os.Build;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.obraren.tool.network.response.IResponse;

import unnamed.ApiClient;
import unnamed.Presenter;

/**
 * 加载用户信息
 */
public class GuideUserInfoLoader implements Presenter {

    private Context context;

    /**
     * May be null, in which case the loaded info is dropped rather than delivered.
     */
    private UserInfoCallback callback;

    public GuideUserInfoLoader(Context context, UserInfoCallback callback){
        this.context = context;
        this.callback = callback;
    }

    /**
     * Each call starts a new request, and the result comes back through the IResponse methods
     * rather than as a return value.
     */
    public void loadUserInfo() {
        ApiClient.requestUserInfo(new IResponse<UserInfo>() {

            public void handleUserInfo(UserInfo data) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (null != callback) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    callback.onUserInfo(data);
                }

                int x = 0;
                for(int i = 0; i<10; i++){
                    x += i;
                }

            }

            @Override
            public void onSuccess(final UserInfo data) {
                handleUserInfo(data);

                int v = 12;
                v = Math.floorDiv(v, 10);
                if(v < 0){
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                int x = 0;
                for(int i = 0; i<10; i++){
                    x += i;
                }
            }
        });
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
