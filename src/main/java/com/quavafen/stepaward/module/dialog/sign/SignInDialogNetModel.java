/*
 * Wraps the sign-in dialog's server calls as static methods. Each one builds a request through
 * NetworkClient and enqueues it with the caller's IResponse, so results arrive through that
 * callback rather than as a return value. Four of the calls pick their request path from
 * FeatureFlags. When isEnabled is true the path is two decoded pieces joined, with the first piece
 * chosen by isOtherEnabled; otherwise a single decoded path is used. No state is kept between
 * calls.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.FeatureFlags;

/**
 * 数据接口调用类
 */
public class SignInDialogNetModel {

    /**
     * 拉取每日签到页信息
     *
     * @param response 信息
     */
    public static void loadSignInInfo(IResponse<SignInBean> response) {
        NetworkClient.request(FeatureFlags.isEnabled() ? StringDecoder.decode( FeatureFlags.isOtherEnabled() ? "" : "") + StringDecoder.decode("") : StringDecoder.decode("")).enqueue(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 每日签到
     *
     * @param day      签到第几天
     * @param response 信息
     */
    public static void postSignIn(int day, IResponse<SignInResultBean> response) {
        // The sign-in day goes out as the only request parameter under a decoded key, passed
        // through unchanged with no range check here.
        NetworkClient.request(FeatureFlags.isEnabled() ? StringDecoder.decode( FeatureFlags.isOtherEnabled() ? "" : "") + StringDecoder.decode("") : StringDecoder.decode(""))
                .param(StringDecoder.decode(""), day)
                .enqueue(response);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 翻倍签到
     *
     * @param response 信息
     */
    public static void signInDouble(IResponse<Object> response) {
        NetworkClient.request(FeatureFlags.isEnabled() ? StringDecoder.decode( FeatureFlags.isOtherEnabled() ? "" : "") + StringDecoder.decode("") : StringDecoder.decode(""))
                .enqueue(response);
        if (Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("i am a java");
        }
    }

    /**
     * 打开红包获得奖励
     *
     * @param index    签到位置
     * @param response 响应
     */
    public static void openRedPacketReward(int index, IResponse<RedPacketRewardBean> response) {
        // The slot index is attached as the only request parameter, with no validation here, so
        // any int the caller gives reaches the request.
        NetworkClient.request(FeatureFlags.isEnabled() ? StringDecoder.decode( FeatureFlags.isOtherEnabled() ? "" : "") + StringDecoder.decode("") : StringDecoder.decode(""))
                .param(StringDecoder.decode(""), index)
                .enqueue(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 关闭按钮AB测试
     *
     * @param response 响应
     */
    public static void reqCloseIconAb(IResponse response) {
        // Unlike the other calls, this one skips the FeatureFlags path choice and instead wraps
        // its decoded path with RequestFactory.build before handing it to NetworkClient.
        NetworkClient.request(RequestFactory.build(StringDecoder.decode("")))
                .enqueue(response);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
