/*
 * Drives the sign-in dialog's network calls and pushes their results to a SignAwardView. The
 * constructor builds one SignAwardNetController, and both load methods use it. Their success
 * lambdas forward into the private handlers, which touch the view only when the response and mView
 * are both non-null. loadSignAd fetches a sign-in ad description and hands it on as a bean.
 * loadDoubleAwardInfo posts a sign request and reports completion to the view.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONObject;

import unnamed.BasePresenter;
import unnamed.Presenter;

/**
 * @desc 签到Presenter
 */
public class SignAwardPresenter extends BasePresenter<SignAwardView> implements Presenter {
    private static final String logTag = StringDecoder.decode("");
    private final SignAwardNetController adLoader;

    public SignAwardPresenter(Context context, SignAwardView view) {
        super(context, view);

        adLoader = new SignAwardNetController(context);
    }

    /**
     * Runs on a successful sign request despite its name. A non-null result just tells the view
     * the double award info arrived; the JSON content is never read.
     */
    private void notifyAdFailed(final JSONObject resultJson) {
        if (resultJson != null) {
            if (mView != null) {
                mView.onDoubleAwardLoaded();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    /**
     * Converts the org.json object to a string and lets fastjson bind it to SignInShowAdBean, then
     * hands the bean and the first flag to the view.
     */
    private void handleAdResponse(boolean first, final JSONObject resultJson) {
        if (resultJson != null && mView != null) {
            SignInShowAdBean signInShowAdBean = JSON.parseObject(resultJson.toString(), SignInShowAdBean.class);
            mView.showSignAd(signInShowAdBean, first);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void loadDoubleAwardInfo() {
        if (adLoader == null){
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // On error the only action is printing the stack trace, so the view hears nothing when the
        // request fails.
        adLoader.postSignRequest(resultJson -> notifyAdFailed(resultJson),e -> {
            e.printStackTrace();
            e.getMessage();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        });
        for (int m=0;m<10;m++){

        }
    }

    public void loadSignAd(final boolean first) {

        if (adLoader == null) {
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // The first argument is the fixed value 3. first is captured in the lambda so the view
        // learns whether this is the initial load.
        adLoader.requestSignDay(3,result -> handleAdResponse(first, result),e -> {
            for (int m=0;m<10;m++){

            }
        });

        if (0x4000000l>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void pause() {
        if (0x4000000l>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void destroy() {
        for (int m=0;m<10;m++){

        }
    }

    @Override
    public void resume() {
        for (int m=0;m<10;m++){

        }
    }
}
