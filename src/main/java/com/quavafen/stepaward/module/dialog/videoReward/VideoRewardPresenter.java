/*
 * Asks VideoRewardApi for a reward for a given floor, level and coin count, then closes the
 * RewardDialogView whether the request succeeds or fails. It uses mContext and mView from
 * BasePresenter. Each callback checks again that both are still set before touching the view,
 * because the response arrives later and the view may be gone by then. The pause, resume and
 * destroy hooks keep no state.
 */
package com.quavafen.stepaward.module.dialog.videoReward;

import android.content.Context;
import android.os.Build;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

import unnamed.BasePresenter;
import unnamed.VideoRewardApi;

public class VideoRewardPresenter extends BasePresenter<RewardDialogView> {

    public VideoRewardPresenter(Context context, RewardDialogView view) {
        super(context, view);
    }

    /**
     * True when the inherited context or view is null. Callers use it to skip all work once the
     * presenter has lost its view.
     */
    private boolean isViewDetached() {
        boolean result = mContext == null || mView == null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    @Override
    public void pause() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void resume() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void destroy() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns early when detached, so no network call is made when there is no view to close
     * afterwards. The three ints go to VideoRewardApi.requestReward unchanged.
     */
    public void requestVideoReward(int floor, int level, int coinCount) {
        if (isViewDetached()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        VideoRewardApi.requestReward(floor, level, coinCount, new IResponse() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to JSONObject, so any other payload type throws
                // ClassCastException here before the view is closed.
                handleResponse((JSONObject) data);

                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                StringDecoder.decode("");
                // Neither code nor msg reaches the user. A failure only closes the dialog, and
                // only while the view is still attached.
                if (isViewDetached()) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                mView.close();
                for (int i = 0; i < 10; i++) {}
            }

            // The payload's content is never read. The only outcome is closing the view, after the
            // detach check.
            public void handleResponse(JSONObject data) {
                StringDecoder.decode("");
                data.toString();
                if (isViewDetached()) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                mView.close();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
