package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * Asks the server for the user's account and coin balance.
 */
public class CoinController extends BaseNetController {
    private static volatile CoinController instance;

    private CoinController(Context context) {
        super(context);
    }

    public static CoinController getInstance(Context context) {
        if (instance == null) {
            synchronized (CoinController.class) {
                if (instance == null) {
                    instance = new CoinController(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return "coin";
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestUserInfo(ICommonRequestListener listener) {
        requestBuilder()
                .Url(getUrl("userInfo"))
                .Method(Request.Method.GET)
                .Success(response -> listener.onSuccess(JSON.parseObject(response.toString(), UserInfoBean.class)))
                .Fail(error -> listener.onFail(error.getMessage()))
                .build()
                .request();
    }
}
