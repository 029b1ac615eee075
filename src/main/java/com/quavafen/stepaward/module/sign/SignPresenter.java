package com.quavafen.stepaward.module.sign;

import android.content.Context;

import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.quavafen.stepaward.business.net.bean.sign.SignResponseData;

import unnamed.BasePresenter;

/**
 * The 7-day sign page's data: loads the sign state, signs today in when no sign-in has been made
 * yet today, and switches the daily sign reminder.
 */
public class SignPresenter extends BasePresenter<SignView> {

    static final String PATH_INFO = "api/sign/info";
    static final String PATH_SIGN = "api/sign/signIn";
    static final String PATH_REMINDER = "api/sign/reminder";

    public SignPresenter(Context context, SignView view) {
        super(context, view);
    }

    public void loadSignData(String signSource) {
        RequestFactory.buildRequest(PATH_INFO).addParam("source", signSource).execute(new IResponse<SignResponseData>() {
            @Override
            public void onSuccess(SignResponseData data) {
                if (mView == null || isDestory) {
                    return;
                }
                mView.onSignData(data);
                if (data != null && data.getSignCountToday() == 0) {
                    signIn(signSource);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    private void signIn(String signSource) {
        RequestFactory.buildRequest(PATH_SIGN).addParam("source", signSource).execute(new IResponse<SignDialogRewardResData>() {
            @Override
            public void onSuccess(SignDialogRewardResData data) {
                if (mView == null || isDestory) {
                    return;
                }
                mView.onSignTaskDone();
                if (data != null) {
                    mView.onRewardReceived(data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /** Turns the reminder off when it is open, on when it is closed. */
    public void toggleNotice(boolean open) {
        boolean target = !open;
        RequestFactory.buildRequest(PATH_REMINDER).addParam("status", target).execute(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null && !isDestory) {
                    mView.onNoticeStateChanged(target);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
