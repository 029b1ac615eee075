/*
 * Builds and sends the step-reward POST in one static call with no shared state. The URL comes
 * from RequestFactory, the three arguments are added as parameters in order, and the reply goes to
 * the listener.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

public class StepRewardRequest {
    public static void postStepReward(int rewardAmount, int stepCount, String stepTag, IResponse<JSONObject> listener) {
        NetworkClient.post(RequestFactory.url(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), rewardAmount)
                .addParam(StringDecoder.decode(""), stepCount)
                .addParam(StringDecoder.decode(""), stepTag)
                .request(listener);

        if (0x4000000l>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
