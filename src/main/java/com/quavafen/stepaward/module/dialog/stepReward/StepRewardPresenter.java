/*
 * Fires the step-reward POST through StepRewardRequest and handles the reply locally. Neither
 * outcome is passed back to the caller, so StepRewardDialog gets no signal of success or failure.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

/**
 * @desc 步数奖励Presenter
 */
public class StepRewardPresenter {
    /**
     * The context argument is not stored.
     */
    public StepRewardPresenter(Context context) {

    }

    public void requestStepReward(int rewardAmount, int stepCount, String stepTag) {

        StepRewardRequest.postStepReward(rewardAmount, stepCount, stepTag, new IResponse() {
            @Override
            public void onFailure(String msg, String code) {
                // Failures are swallowed: msg and code are neither logged nor forwarded.
                if (0x4000000l>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // Casts the response to JSONObject; a response of any other type throws
                // ClassCastException here.
                handleSuccessResponse((JSONObject) obj);
                if (0x4000000l>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
            public void handleSuccessResponse(JSONObject resultJson) {
                if (Math.floorDiv(12,10)<0){
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (0x4000000l>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
