/*
 * Runs an ad sequence, then reports its result as JSON through AdCoreHelper.sendCallback. onCreate
 * reads a scene id and a withdraw flag, loads a splash AdWorker and subscribes to an EventBus
 * whose integer codes defer or resume the splash show and the repeating toast. When the splash
 * closes, the code either submits right away or, if the static sInitialized flag is set, calls
 * showSplashContent. showSplashContent shows a loaded banner with a countdown, or shows a loading
 * animation under a 15-second fallback. Every submission goes through submitEcpm, which fetches a
 * server timestamp, encrypts encryptRequest into lotteryResult, sends it and finishes the
 * activity.
 */
package com.quavafen.web.handle.lottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.blankj.utilcode.util.Utils;
import com.google.gson.GsonBuilder;
import com.quavafen.web.handle.ecpm.model.EcpmModel;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.core.bus.EventBus;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.Router;
import com.obraren.tool.utils.BackgroundExecutor;
import com.obraren.tool.utils.CryptoUtils;
import com.obraren.tool.web.R;

import unnamed.VideoTipManager;

public class LotteryAdActivity extends AppCompatActivity {

    private static final String lotteryKey = StringDecoder.decode("");
    /**
     * Static, so its value is shared by every instance. onAdClosed reads it to choose between
     * showSplashContent and an immediate submitEcpm.
     */
    private static boolean sInitialized;

    /**
     * Comes from the launching intent. It is used both as the splash SceneAdRequest id and as the
     * adId inside encryptRequest.
     */
    private String sceneId;
    /**
     * Switches initView between the loading text and the withdraw decor, and turns on the video
     * tip while the splash is showing.
     */
    private boolean withdrawMode;
    /**
     * Holds the signE sent by the previous submission. If the next signE is identical,
     * handleTimestamp sends code 4 instead of 0.
     */
    private String lastSignE;
    /**
     * Kept so onDestroy can unsubscribe the same observer that registerEventBus created.
     */
    private Observer<Object> eventSubscription;

    private ViewGroup adContainer;
    private TextView titleText;
    private TextView countdownText;
    private LottieAnimationView splashLoadingView;
    private LottieAnimationView lotteryLoadingView;
    private ImageView loadingImageView;

    /**
     * Read and decremented by each countdown tick. Values above 0 are displayed; at 0 or below the
     * tick swaps the image and hides the countdown.
     */
    private int remainingSeconds = 3;
    /**
     * One result object is reused by every path, and each path sets its own code: 0 on encryption,
     * 1 on timestamp failure, 2 on load failure, 3 on show failure, 4 on a repeated signE.
     */
    private LotteryCallbackBean lotteryResult = new LotteryCallbackBean();
    /**
     * Gathers the adId, sourceId and timestamp, which handleTimestamp then serializes and
     * encrypts.
     */
    private EncryptBean encryptRequest = new EncryptBean();
    private int retryLimit = 5;
    private AdWorker splashAdWorker;
    private String lotteryTag = StringDecoder.decode("");
    /**
     * Set right after splashAdWorker.load(). onAdLoaded uses it to hold the splash back until
     * about 1500 ms after loading began.
     */
    private long splashStartTime;

    /**
     * Set when the splash is closed. The banner's onAdLoaded shows the banner itself only after
     * this, because otherwise the splash is still up.
     */
    private boolean bannerReady;
    /**
     * Set by the banner listener's onAdLoaded, not the splash one. It lets showSplashContent show
     * the banner at once instead of the loading animation.
     */
    private boolean splashAdLoaded;
    /**
     * Set when the banner fails to load, so that showSplashContent creates a new banner worker.
     */
    private boolean bannerFallback;
    /**
     * Set true by event code 12 and false by code 11. While it is true, onSplashReady defers the
     * splash show.
     */
    private boolean inForeground = false;
    /**
     * Marks a splash show that was deferred, so that event code 11 can perform it later.
     * onAdShowed and onAdShowFailed clear it.
     */
    private boolean splashSuspended;
    /**
     * True from onAdShowed until the video finishes, the ad closes or submitEcpm runs. It controls
     * whether timeoutRunnable posts itself again.
     */
    private boolean adShowing;
    /**
     * Records that event code 12 paused the toast loop while the ad was showing, so that code 11
     * restarts it.
     */
    private boolean timeoutScheduled;
    private AdWorker bannerAdWorker;
    /**
     * The runnable keeps posting itself every 5000 ms while adShowing is true. It stops on the
     * first run after the flag clears, and submitEcpm also removes it.
     */
    private final Runnable timeoutRunnable = new Runnable() { // 广告展示中每5秒弹出一次提示
        @Override
        public void run() {
            if (adShowing) {
                Toast.makeText(LotteryAdActivity.this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                BackgroundExecutor.postDelayed(this, 5000);
            } else {
                BackgroundExecutor.removeCallbacks(this);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1500) { // 倒计时 0后获取ecpm
        @Override
        public void onFinish() {
            // Skips the submission once the activity is finishing or destroyed, for example when a
            // banner close has already called submitEcpm, which calls finish().
            if (!isDestroyed() && !isFinishing() && countdownText != null) {
                submitEcpm();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (countdownText != null && !isDestroyed() && !isFinishing()) {
                // Example: with remainingSeconds at 3, successive ticks show 3, 2 and 1. A tick
                // that sees 0 switches to the second loading image and hides the countdown text.
                if (remainingSeconds > 0) {
                    countdownText.setText(String.format(StringDecoder.decode(""), remainingSeconds));
                } else {
                    loadingImageView.setImageResource(R.drawable.huyi_ecpm_splash_loading_2);
                    countdownText.setVisibility(View.GONE);
                    titleText.setText(StringDecoder.decode(""));
                }
                remainingSeconds--;
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    };

    /**
     * Posted for 15000 ms by showSplashContent, so a result is still submitted if the banner never
     * reports back. The banner listener removes it on load, and also on failure once the splash
     * has closed.
     */
    private Runnable fallbackRunnable = new Runnable() { // 15s 获取ecpm
        @Override
        public void run() {
            submitEcpm();

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    };

    private void idleLoop() {
        for (int idleLoopIndex = 0; idleLoopIndex < 10; idleLoopIndex++) {

        }
    }

    /**
     * Must run after withdrawMode is read, because it decides which of the loading text and the
     * withdraw decor stays visible. The lottery animation loops with no end until the activity
     * goes away.
     */
    private void initView() {
        adContainer = findViewById(R.id.fl_ad_container);
        titleText = findViewById(R.id.tv_title);
        countdownText = findViewById(R.id.tv_countdown);
        splashLoadingView = findViewById(R.id.splash_loading_lottie_view);
        loadingImageView = findViewById(R.id.imageview);

        lotteryLoadingView = findViewById(R.id.lottery_loading_lottie_view);
        lotteryLoadingView.setAnimation(StringDecoder.decode(""));
        lotteryLoadingView.setRepeatCount(LottieDrawable.INFINITE);
        lotteryLoadingView.setRepeatMode(LottieDrawable.RESTART);
        lotteryLoadingView.playAnimation();

        findViewById(R.id.tv_lottery_loading).setVisibility(withdrawMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_lottery_withdraw_decor).setVisibility(withdrawMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the scene id and the withdraw flag into the intent as extras, and onCreate reads them
     * back as a string and a boolean.
     */
    public static void start2(Context context, String sceneId, boolean isWithdraw) {
        Intent intent = new Intent(context, LotteryAdActivity.class);
        intent.putExtra(StringDecoder.decode(""), sceneId);
        intent.putExtra(StringDecoder.decode(""), isWithdraw);
        context.startActivity(intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * super.onBackPressed is not called, so the activity leaves only through finish(): in
     * submitEcpm or after a splash load or show failure.
     */
    @Override
    public void onBackPressed() { // 用户点击返回键无效
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huyi_activity_lottery_ad);
        // The extras are read before initView and loadSplashAd because both depend on them:
        // withdrawMode chooses the views and sceneId builds the ad request.
        sceneId = getIntent().getStringExtra(StringDecoder.decode(""));
        withdrawMode = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        encryptRequest.setAdId(sceneId);
        initView();
        loadSplashAd();
        idleLoop();
        registerEventBus();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the event observer and destroys both ad workers, whichever of them were created.
        EventBus.unsubscribe(null, eventSubscription);
        if (splashAdWorker != null) {
            splashAdWorker.destroy();
        }
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void loadSplashAd() {
        // The worker is created only once. A later call reuses it and only calls load() again.
        if (splashAdWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);

            splashAdWorker = new AdWorker(this, new SceneAdRequest(sceneId), adWorkerParams, new AdEventListener() {

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Example: a load that takes 400 ms gets a delay of 1100 ms, so onSplashReady
                    // runs about 1500 ms after the load began. An elapsed time of 0 or less uses a
                    // delay of 0.
                    long elapsed = System.currentTimeMillis() - splashStartTime;
                    long delay = elapsed > 0 ? 1500L - elapsed : 0L;
                    BackgroundExecutor.postDelayed(() -> onSplashReady(), delay);
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdShowed() { // 当广告被展示
                    // Marks the ad as showing and starts the toast loop. splashSuspended is
                    // cleared because the deferred show has now happened.
                    adShowing = true;
                    splashSuspended = false;
                    BackgroundExecutor.post(timeoutRunnable);
                    if (withdrawMode) {
                        VideoTipManager.getInstance().show(StringDecoder.decode(""), R.mipmap.icon_huyi_lottery_video_tip);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                }

                @Override
                public void onVideoFinish() { // 广告播放完成
                    // Ends the toast loop on its next run. The withdraw video tip is dismissed
                    // together with the video.
                    adShowing = false;
                    if (withdrawMode) {
                        VideoTipManager.getInstance().dismiss();
                    }

                    idleLoop();
                }

                @Override
                public void onAdClosed() { // 点击关闭按钮关闭广告 (此时获取ecpm)
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Setting bannerReady first allows a banner that loads later to show itself.
                    adShowing = false;
                    bannerReady = true;
                    if (sInitialized) {
                        showSplashContent();
                    } else {
                        submitEcpm();
                    }

                    idleLoop();
                }

                @Override
                public void onAdFailed(String msg) { // 广告获取失败
                    // Code 2 carries the SDK's message to the callback. The activity finishes 1500
                    // ms later instead of at once.
                    BackgroundExecutor.postDelayed(() -> finishActivity(), 1500L);
                    lotteryResult.setCode(2);
                    lotteryResult.setError_message(msg);

                    AdCoreHelper.sendCallback(StringDecoder.decode(""), // 将得到的一些参数回传
                            new GsonBuilder().disableHtmlEscaping().create().toJson(lotteryResult));

                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                private void finishActivity() {
                    LotteryAdActivity.this.finish();

                    idleLoop();
                }

                @Override
                public void onAdShowFailed() { // 广告展示fail
                    adShowing = false;
                    splashSuspended = false;
                    // Same pattern as a load failure, but with code 3. The showing and suspended
                    // flags are reset first.
                    BackgroundExecutor.postDelayed(() -> finishOnFailure(), 1500L);

                    lotteryResult.setCode(3);
                    lotteryResult.setError_message(StringDecoder.decode(""));

                    AdCoreHelper.sendCallback(StringDecoder.decode(""), // 将得到的一些参数回传
                            new GsonBuilder().disableHtmlEscaping().create().toJson(lotteryResult));

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                private void finishOnFailure() {
                    LotteryAdActivity.this.finish();

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // Returns when the worker is missing. While inForeground is true the show is only
                // marked as suspended, and event code 11 performs it later.
                private void onSplashReady() {
                    if (splashAdWorker == null) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }

                    if (inForeground) {
                        splashSuspended = true;
                    } else {
                        splashAdWorker.show(LotteryAdActivity.this);
                    }

                    // Copies the ad's source id into encryptRequest when ad info is available.
                    // submitEcpm copies it again just before sending.
                    if (splashAdWorker.getAdInfo() != null) {
                        double ecpm = splashAdWorker.getAdInfo().getEcpm();
                        StringDecoder.decode("");
                        String ecpmMessage = StringDecoder.decode("") + ecpm; // 广告ecpm
                        encryptRequest.setSourceId(splashAdWorker.getAdInfo().getSourceId());
                    }
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                }

                @Override
                public void onAdClicked() {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
        }
        // load() runs on every call, even when the worker already existed. The start time is
        // recorded after it for the delay in onAdLoaded.
        splashAdWorker.load();
        splashStartTime = System.currentTimeMillis();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Destroys any earlier banner worker before creating one, so only one banner worker exists at
     * a time. It uses its own scene request, not sceneId.
     */
    private void loadBannerAd() {
        if (bannerAdWorker != null) {
            bannerAdWorker.destroy();
        }

        final AdWorkerParams bannerParams = new AdWorkerParams();
        bannerParams.setBannerContainer(adContainer);

        bannerAdWorker = new AdWorker(this, new SceneAdRequest(StringDecoder.decode("")), bannerParams);
        bannerAdWorker.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
                // Records the load and cancels the 15-second fallback. If the splash has not
                // closed yet, the banner is not shown here; showSplashContent shows it later,
                // based on the flag set here.
                splashAdLoaded = true;
                BackgroundExecutor.removeCallbacks(fallbackRunnable);
                if (bannerReady && bannerAdWorker != null) {
                    splashLoadingView.cancelAnimation();
                    findViewById(R.id.group_splash_loading).setVisibility(View.GONE);
                    findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    findViewById(R.id.group).setVisibility(View.VISIBLE);
                    bannerAdWorker.show(LotteryAdActivity.this);
                    countDownTimer.start();
                }

                idleLoop();
            }

            @Override
            public void onAdFailed(String msg) {
                // Marks the failure so that showSplashContent retries. It submits right away only
                // if the splash has already closed, and cancels the fallback in that case.
                bannerFallback = true;
                if (bannerReady) {
                    BackgroundExecutor.removeCallbacks(fallbackRunnable);
                    submitEcpm();
                }
                idleLoop();
            }

            @Override
            public void onAdClosed() {
                // Closing the banner submits without waiting for the countdown.
                submitEcpm();
                idleLoop();
            }

            @Override
            public void onAdShowFailed(ErrorInfo code) {
                super.onAdShowFailed(code);
                submitEcpm();

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        bannerAdWorker.load();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Stops the toast loop and refreshes the sourceId. The timestamp request is asynchronous and
     * finish() is called right after it, so the result is sent from the callback after finishing
     * has begun.
     */
    private void submitEcpm() {
        BackgroundExecutor.removeCallbacks(timeoutRunnable);
        adShowing = false;
        if (splashAdWorker != null && splashAdWorker.getAdInfo() != null) {
            encryptRequest.setSourceId(splashAdWorker.getAdInfo().getSourceId());
        }
        new EcpmModel(Utils.getApp()).requestTimestamp(new IResponse() {
            @Override
            public void onSuccess(Object data) {
                handleTimestamp((Long) data);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // If the token or user id is empty, it returns without sending anything. If encryption
            // throws, lotteryResult keeps the signE and code it had before.
            private void handleTimestamp(Long timestamp) {
                try {
                    encryptRequest.setTimestamp(timestamp);
                    String accessToken = Router.getInstance().getUserInfo().getToken();
                    String userId = Router.getInstance().getUserInfo().getUserId();
                    if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(userId)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return;
                    }
                    String requestBody = new GsonBuilder().disableHtmlEscaping().create().toJson(encryptRequest);
                    String encrypted = CryptoUtils.getInstance().encrypt(requestBody, StringDecoder.decode(""), accessToken, userId);
                    lotteryResult.setSignE(encrypted);
                    lotteryResult.setCode(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A signE equal to the one sent last time turns code 0 into 4, which marks a
                // repeated submission.
                if (lotteryResult.getSignE().equals(lastSignE)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    lotteryResult.setCode(4);
                }

                AdCoreHelper.sendCallback(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(lotteryResult));
                // Stored after sending, so that the next submission is compared against this one.
                lastSignE = lotteryResult.getSignE();
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Code 1 reports that the server timestamp could not be obtained.
                lotteryResult.setCode(1);
                lotteryResult.setError_message(StringDecoder.decode(""));

                AdCoreHelper.sendCallback(StringDecoder.decode(""), new GsonBuilder().disableHtmlEscaping().create().toJson(lotteryResult));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        finish();
        for (int i = 0; i < 10; i++) {

        }
    }

    private void registerEventBus() {
        // The observer forwards every integer code to onEventCode.
        eventSubscription = EventBus.subscribe(null, code -> onEventCode(code));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void onEventCode(Integer code) {
        // Code 11 clears inForeground, restarts a paused toast loop and performs any deferred
        // splash show. Code 12 sets inForeground and pauses the loop if an ad is showing. Any
        // other code changes nothing.
        if (code.equals(11)) {
            inForeground = false;
            if (timeoutScheduled) {
                timeoutScheduled = false;
                BackgroundExecutor.post(timeoutRunnable);
            }
            if (splashSuspended && splashAdWorker != null) {
                splashAdWorker.show(LotteryAdActivity.this);
            }
        } else if (code.equals(12)) {
            inForeground = true;
            if (adShowing) {
                timeoutScheduled = true;
                BackgroundExecutor.removeCallbacks(timeoutRunnable);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * If the banner is already loaded, shows it and starts the countdown that ends in submitEcpm.
     * Otherwise it retries a failed banner, shows the loading animation and posts the 15-second
     * fallback so that a result is always submitted.
     */
    private void showSplashContent() {
        if (splashAdLoaded) {
            findViewById(R.id.background).setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            findViewById(R.id.group).setVisibility(View.VISIBLE);
            bannerAdWorker.show(LotteryAdActivity.this);
            countDownTimer.start();
        } else {
            if (bannerFallback) {
                loadBannerAd();
            }
            findViewById(R.id.group_splash_loading).setVisibility(View.VISIBLE);
            splashLoadingView.setAnimation(StringDecoder.decode(""));
            splashLoadingView.setRepeatCount(LottieDrawable.INFINITE);
            splashLoadingView.setRepeatMode(LottieDrawable.RESTART);
            splashLoadingView.playAnimation();

            BackgroundExecutor.postDelayed(fallbackRunnable, 15000L);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
