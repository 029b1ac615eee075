/*
 * Requests the guide reward from the server. On success or failure alike, it stores a preference
 * flag and tells the listener the reward flow is closed. The dialog activity passes itself as the
 * listener, so each claimReward call ends in onRewardClosed once GuideRewardApi invokes a
 * callback.
 */
package com.quavafen.stepaward.module.dialog.guide.show;

import android.os.Build;

import com.rn.io.utils.PrefUtils;
import com.obraren.tool.network.response.IResponse;

import unnamed.Presenter;
import unnamed.GuideRewardApi;

/**
 * 领取引导奖励
 */
public class RewardClaimer implements Presenter {

    /**
     * 关闭监听
     */
    private RewardCloseListener listener;

    public RewardClaimer(RewardCloseListener listener) {
        this.listener = listener;
    }

    /**
     * 领取奖励
     */

    public void claimReward() {
        // Success and failure run the same steps, so a failed request still sets the flag and
        // closes the dialog; nothing here retries the claim.
        GuideRewardApi.requestReward(new IResponse<Object>() {

            @Override
            public void onSuccess(Object data) {
                PrefUtils.putBoolean(com.obraren.step_obraren.StringDecoder.decode(""), true);
                // A null listener only skips the notification; the preference flag is still
                // written.
                if (null != listener) {
                    listener.onRewardClosed();
                }
                if ((long) 1024 * 1024 * 64 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                PrefUtils.putBoolean(com.obraren.step_obraren.StringDecoder.decode(""), true);
                if (null != listener) {
                    listener.onRewardClosed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if ((long) 1024 * 1024 * 64 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
