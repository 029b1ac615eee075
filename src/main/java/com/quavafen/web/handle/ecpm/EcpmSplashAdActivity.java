/*
 * Shows one ad in a container and records its eCPM and source id. After the video ends or the ad
 * closes, it fetches a timestamp, encrypts the collected data with the configured token and
 * secret, and reports the result through AdCoreHelper.report. start() puts two extras, and
 * onCreate reads them, builds the view and calls loadAd. The listener callbacks share one
 * EcpmCallbackBean and one EncryptBean per load, and fetchAndReport finishes the activity. Result
 * codes: 0 signed success, 1 timestamp failure, 2 load failure, 3 show failure, 4 signature equal
 * to the previous report.
 */
package com.quavafen.web.handle.ecpm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EcpmModel;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.Router;
import com.obraren.tool.utils.BackgroundExecutor;
import com.obraren.tool.utils.CryptoUtils;
import com.obraren.tool.utils.FeatureFlags;
import com.obraren.tool.utils.PrefsStore;
import com.obraren.tool.web.R;

public class EcpmSplashAdActivity extends AppCompatActivity {

    private static final String logTag = StringDecoder.decode("");
    private FrameLayout adContainer;
    /**
     * Created once in loadAd and read by every callback, so the null checks guard against a
     * missing worker or missing ad info.
     */
    private AdWorker adWorker;
    /**
     * The last reported signature, compared against the next one to mark a repeat report with code
     * 4.
     */
    private String signValue;
    public String tipText;
    private TextView tipsView;
    public String adId;

    /**
     * Must run after setContentView, and tipText must already be read from the intent because it
     * is copied into the view only once.
     */
    private void initView() {
        adContainer = findViewById(R.id.fl_ad_container);
        tipsView = findViewById(R.id.tv_ad_tips);
        tipsView.setText(tipText);
    }

    /**
     * The two extra keys here must match the ones onCreate reads, or tips and adId arrive as null.
     */
    public static void start(Context ctx, String tips, String adId) {
        Intent starter = new Intent(ctx, EcpmSplashAdActivity.class);
        starter.putExtra(StringDecoder.decode(""), tips);
        starter.putExtra(StringDecoder.decode(""), adId);
        ctx.startActivity(starter);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The two beans are created here and captured by the listener, so every callback of one load
     * writes into the same objects.
     */
    private void loadAd() {

        EcpmCallbackBean ecpmCallbackBean = new EcpmCallbackBean();
        EncryptBean encryptBean = new EncryptBean();
        encryptBean.setAdId(adId);

        // The worker and its listener are built only when none exists; the container is passed so
        // the ad renders inside the FrameLayout.
        if (adWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailed(String s) {

                    //拉取广告失败处理逻辑
                    //延时一定时间关闭页面
                    BackgroundExecutor.runDelayed(() -> finishOnFailure(), 1500L);
                    // Code 2 is reported at once, while finish runs 1.5 s later on the delayed
                    // task.
                    ecpmCallbackBean.setCode(2);
                    ecpmCallbackBean.setError_message(s);
                    AdCoreHelper.report(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(ecpmCallbackBean));
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                }

                @Override
                public void onAdLoaded() {

                    StringDecoder.decode("");

                    StringDecoder.decode("");
                    // Shows the ad first, then copies its eCPM and source id into the beans.
                    if (adWorker != null) {
                        adWorker.show(EcpmSplashAdActivity.this);
                        if (adWorker.getAdInfo() != null) {
                            StringDecoder.decode("");
                            String ecpmInfo = StringDecoder.decode("") + adWorker.getAdInfo().getEcpm();

                            // When the feature flag is on and a stored float is present (-1 means
                            // absent), the stored value replaces the real eCPM and a toast shows
                            // it. The method then returns early, so ecpmSuccess stays unset; for
                            // example, a stored 12.5 gives bean eCPM 12.5 with ecpmSuccess false.
                            if (FeatureFlags.isEnabled() && PrefsStore.getFloat(StringDecoder.decode(""), -1f) != -1f) {
                                float value = PrefsStore.getFloat(StringDecoder.decode(""), -1f);
                                StringDecoder.decode("");
                                String valueInfo = StringDecoder.decode("") + value;
                                //设置特殊ECPM值
                                ecpmCallbackBean.setEcpm(value);
                                encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                                //用Toast进行提示
                                ToastUtils.showShort(StringDecoder.decode("") + value);
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                                return;

                            }

                            //更新ecpm值
                            ecpmCallbackBean.setEcpm(adWorker.getAdInfo().getEcpm());
                            // ecpmSuccess becomes true only on this real-value path.
                            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                            encryptBean.setEcpmSuccess(true);
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShowFailed() {
                    // 开屏广告展示失败
                    // 延时一定时间关闭页面
                    BackgroundExecutor.runDelayed(() -> finishOnShowFailure(), 1500L);
                    // Code 3 marks a show failure, with the same 1.5 s delayed finish as a load
                    // failure.
                    ecpmCallbackBean.setCode(3);
                    ecpmCallbackBean.setError_message(StringDecoder.decode(""));
                    AdCoreHelper.report(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(ecpmCallbackBean));

                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                }

                @Override
                public void onVideoFinish() {
                    //视频播放结束
                    if (adWorker != null && adWorker.getAdInfo() != null) {

                        StringDecoder.decode("");

                        String ecpmInfo = StringDecoder.decode("") + adWorker.getAdInfo().getEcpm();


                        if (FeatureFlags.isEnabled() && PrefsStore.getFloat(StringDecoder.decode(""), -1f) != -1f) {
                            float value = PrefsStore.getFloat(StringDecoder.decode(""), -1f);
                            StringDecoder.decode("");
                            String valueInfo = StringDecoder.decode("") + value;
                            //设置特殊ECPM值
                            ecpmCallbackBean.setEcpm(value);
                            encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                            //用Toast进行提示
                            ToastUtils.showShort(StringDecoder.decode("") + value);

                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            return;

                        }


                        //更新ecpm值
                        ecpmCallbackBean.setEcpm(adWorker.getAdInfo().getEcpm());

                        encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                        encryptBean.setEcpmSuccess(true);

                    }
                    //视频播放结束之后，获取时间戳，对ecpm数据进行加密
                    fetchAndReport(ecpmCallbackBean, encryptBean);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                }

                @Override
                public void onAdClosed() {

                    //视频播放关闭
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    //视频关闭之后，获取时间戳，对ecpm数据进行加密
                    fetchAndReport(ecpmCallbackBean, encryptBean);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                }

                @Override
                public void onAdClicked() {
                    //广告点击
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                // Closes the screen after a load failure; the 1.5 s delay keeps the page visible
                // briefly before it closes.
                private void finishOnFailure() {
                    EcpmSplashAdActivity.this.finish();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                private void finishOnShowFailure() {
                    EcpmSplashAdActivity.this.finish();
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            };
            adWorker = new AdWorker(this, new SceneAdRequest(adId), adWorkerParams, adListener);
        }
        adWorker.load();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reconciles the eCPM, then requests a timestamp and signs in the callback. The real eCPM wins
     * whenever the bean's value is not higher, so an override of 5 against a real 8 becomes 8 with
     * ecpmSuccess true, while 20 against 8 stays 20.
     */
    private void fetchAndReport(EcpmCallbackBean ecpmCallbackBean, EncryptBean encryptBean) {
        //当前ecpm不高于广告实际ecpm时，以广告实际数据为准
        if (adWorker != null && adWorker.getAdInfo() != null) {
            if (ecpmCallbackBean.getEcpm() <= adWorker.getAdInfo().getEcpm()) {
                ecpmCallbackBean.setEcpm(adWorker.getAdInfo().getEcpm());
                encryptBean.setSourceId(adWorker.getAdInfo().getSourceId());
                encryptBean.setEcpmSuccess(true);
            }
        }
        Application app = Utils.getApp();
        EcpmModel model = new EcpmModel(app);
        model.request(new IResponse() {

            @Override
            public void onSuccess(Object data) {
                // The response data is cast to Long and treated as the timestamp.
                handleTimestamp(((Long) data));
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            public void handleTimestamp(Long data) {
                try {
                    // The timestamp and the reconciled eCPM are copied into encryptBean before
                    // serialisation, so the encrypted payload carries the final eCPM.
                    encryptBean.setTimestamp(data);
                    encryptBean.setEcpm(ecpmCallbackBean.getEcpm());
                    String k = Router.getInstance().getConfig().getToken();
                    String s = Router.getInstance().getConfig().getSecret();
                    // With an empty token or secret the method returns without reporting and
                    // without updating signValue.
                    if (TextUtils.isEmpty(k) || TextUtils.isEmpty(s)) {

                        StringDecoder.decode("");

                        StringDecoder.decode("");
                        for (int i = 0; i < 10; i++) {
                        }
                        return;
                    }
                    CryptoUtils utils = CryptoUtils.getInstance();
                    // Serialises encryptBean to JSON and encrypts it; code 0 is set only after
                    // encryption returns, so an exception leaves the earlier code and signature in
                    // the bean, which is still reported below.
                    String finalString = utils.encrypt(new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean), StringDecoder.decode(""), k, s);
                    ecpmCallbackBean.setSignE(finalString);
                    ecpmCallbackBean.setCode(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //签名与上次相同，标记为重复回传
                if (signValue != null && signValue.equals(ecpmCallbackBean.getSignE())) {

                    StringDecoder.decode("");

                    StringDecoder.decode("");

                    // Code 4 overrides the 0 set above when the new signature equals the previous
                    // one.
                    ecpmCallbackBean.setCode(4);
                }
                AdCoreHelper.report(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(ecpmCallbackBean));
                // Stored after reporting so the next report compares against it; it stays null if
                // encryption never succeeded.
                signValue = ecpmCallbackBean.getSignE();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String code, String msg) {

                // Code 1 means no timestamp was obtained, so this report carries no new signature.
                ecpmCallbackBean.setCode(1);
                ecpmCallbackBean.setError_message(StringDecoder.decode(""));
                AdCoreHelper.report(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(ecpmCallbackBean));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        // Called right after model.request returns, without waiting for its callbacks.
        EcpmSplashAdActivity.this.finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Order matters: the layout must exist before initView finds views, and the extras must be
     * read before initView and loadAd use them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_ecpm_splash_ad);

        // Both extras are null when the activity is started without start().
        tipText = getIntent().getStringExtra(StringDecoder.decode(""));
        adId = getIntent().getStringExtra(StringDecoder.decode(""));
        initView();
        loadAd();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

}
