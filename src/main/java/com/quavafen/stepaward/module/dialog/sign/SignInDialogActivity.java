/*
 * Runs the sign-in dialog screen. initView binds the views and wires the click handlers, then
 * preloads a reward ad for the normal sign-in button and a flow ad. It also asks the presenter for
 * sign-in info and the close-icon setting. The presenter answers through signInData or
 * signInDataFail. signInData fills the view and picks which buttons show; while a next sign-in
 * time is pending, it runs a one-second Timer that updates a countdown on the UI thread. Normal
 * sign-in posts through a separate presenter; on success it routes to a result page with the
 * reward values and finishes. showCloseForce, once set by a failure, keeps the close icon visible.
 */
package com.quavafen.stepaward.module.dialog.sign;

import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.activity.BaseSimpleActivity;
import com.quavafen.stepaward.base.utils.ToastUtils2;
import com.quavafen.stepaward.business.event.SystemActionEvent;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;
import com.obraren.step_obraren.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdLoader2;
import unnamed.AdManager;
import unnamed.AdSwitch;
import unnamed.EventTracker;

@Route(path = "/main/Dialog/SignInDialog")
public class SignInDialogActivity extends BaseSimpleActivity implements ISignInView {

    FrameLayout mFlAdLayout;

    RelativeLayout mRlDoubleBtn;

    SignView signView;

    TextView mTvNormalSignBtn;

    TextView tvTodayRemain;

    LinearLayout mTvAdvanceSignBtn;

    TextView mTvAdvanceSignTip;

    TextView tvMoreBtn;

    /**
     * The router injector fills this from the intent. It is passed with each tracking event and
     * also goes to SignView and the result page route.
     */
    @Autowired
    String enter;

    /**
     * The router injector fills this; it stays false when the extra is absent. When true, initView
     * refreshes the sign timer controller's manual tag.
     */
    @Autowired
    boolean webSign = false;

    private boolean isCloseAdHasOnLoad;

    /**
     * The countdown text uses this format while the remaining time is over one hour, and
     * dateFormat below that.
     */
    DateFormat hourDateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE);
    DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINESE);

    /**
     * The countdown tick reuses this Date each second, setting its time to the remaining
     * milliseconds instead of allocating a new one.
     */
    Date date = new Date();

    /**
     * Counts the milliseconds elapsed in the countdown. It starts at 1000 because the first tick
     * fires after one second, and each tick adds 1000. Example: with a next sign time of 3500, the
     * ticks show 2500, 1500 and 500. At current 4000, which is at least 3500, the countdown ends.
     */
    long current = 1000;

    /**
     * Null while no countdown runs. signInData sets it, the tick that ends the countdown cancels
     * and clears it, and onDestroy cancels it.
     */
    private Timer mTimer;

    private SignInBean signInBean;

    private AdWorkerExt mCloseDialogAdWorker;

    ImageView ivDialogClose;

    /**
     * Set when loading sign-in info or normal sign-in fails. Afterwards setCloseIcon shows the
     * close icon even when asked to hide it.
     */
    private boolean showCloseForce;

    private AdWorkerExt mNormalSignInAdWorker;

    /**
     * Becomes true in the reward ad's onAdLoaded. The normal sign-in click shows the ad only when
     * this is true; otherwise it signs in directly.
     */
    private boolean mNormalSignInAdLoaded;

    private AdWorkerExt mFlowAdWorker;

    /**
     * Creates the flow ad worker inside mFlAdLayout and loads it. Later calls return early because
     * the worker is kept, so the ad loads at most once. This needs mFlAdLayout to be bound first.
     */
    private void initFlowAdWorker() {
        if (mFlowAdWorker != null) {
            return;
        }
        mFlowAdWorker = AdLoader2.createFlowAdWorker(this, StringDecoder.decode(""), mFlAdLayout, new FlowAdListener(this));
        mFlowAdWorker.load();
    }

    /**
     * The views must already be bound, so initView calls this right after its findViewById calls.
     */
    private void initListeners() {
        // 普通签到
        mTvNormalSignBtn.setOnClickListener(v -> {
            // A loaded reward ad takes over the sign-in: its listener calls normalSignIn when the
            // ad closes or fails to show. Without a loaded ad, the sign-in happens at once.
            if (mNormalSignInAdWorker != null && mNormalSignInAdLoaded) {
                mNormalSignInAdWorker.show(SignInDialogActivity.this);
            } else {
                normalSignIn();
            }
            EventTracker.track(StringDecoder.decode(""), enter);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The advance button only reports the click to analytics here.
        mTvAdvanceSignBtn.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Closing finishes the dialog and records the close with the entry source.
        ivDialogClose.setOnClickListener(v -> {
            finish();
            EventTracker.track(StringDecoder.decode(""), enter);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvMoreBtn.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Does nothing if the flow ad worker has not been created yet. It returns null as its Unit
     * result.
     */
    private Unit showFlowAdWorker() {
        if (mFlowAdWorker != null) {
            mFlowAdWorker.show(mActivity);
        }
        return null;
    }

    /**
     * 加载普通签到广告
     */
    private void loadNormalSignInAdWorker() {
        mNormalSignInAdWorker = AdLoader2.createAdWorker(this, StringDecoder.decode(""), null);
        // Both show-failure overloads and onAdClosed lead to normalSignIn. The user is signed in
        // whether the ad plays through or cannot be shown.
        mNormalSignInAdWorker.setAdListener(new SimpleAdListenerExt(){
            @Override
            public void onAdLoaded() {
                mNormalSignInAdLoaded = true;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                normalSignIn();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdShowFailed() {
                normalSignIn();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdClosed() {
                normalSignIn();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        // Loading is asynchronous. Until onAdLoaded sets the flag, the normal button signs in
        // without the ad.
        mNormalSignInAdWorker.load();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Uses a new presenter built only from the application context, not mPresenter, and posts a
     * sign-in request with argument 2.
     */
    private void normalSignIn() {
        SignInDialogPresenter signInDialogPresenter = new SignInDialogPresenter(getApplicationContext());
        signInDialogPresenter.postSignIn(2, new ICommonRequestListener<SignInResultBean>() {
            @Override
            public void onFail(String errorMessage) {
                // On failure, shows a toast and forces the close icon visible so the user can
                // still leave the dialog.
                ToastUtils2.show(getApplicationContext(), StringDecoder.decode(""));
                showCloseForce = true;
                setCloseIcon(true);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onSuccess(SignInResultBean signInResultBean) {
                // Builds the route to the result page with the sign-in multiple, the entry source
                // and the award coins from the result.
                Postcard postcard = ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), signInResultBean.getSignInMultiple())
                    .withString(StringDecoder.decode(""), enter)
                    .withInt(StringDecoder.decode(""), signInResultBean.getSignInAwardCoin());
                // Jump type and jump URL are added only when the result has a jump module;
                // otherwise the target page receives neither extra.
                if (signInResultBean.getJumpModule() != null) {
                    postcard.withInt(StringDecoder.decode(""), signInResultBean.getJumpModule().getJumpType())
                        .withString(StringDecoder.decode(""), signInResultBean.getJumpModule().getJumpUrl());
                }
                postcard.navigation();

                // The dialog finishes after navigation, so only the result page remains.
                finish();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void showBtnTipAnim() {
        // One Animation instance is started on both sign buttons, so they scale together with a
        // linear interpolator.
        Animation scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_sign_btn_tip_scale);
        if (scaleAnim != null) {
            scaleAnim.setInterpolator(new LinearInterpolator());
            mTvAdvanceSignBtn.startAnimation(scaleAnim);
            mTvNormalSignBtn.startAnimation(scaleAnim);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected int getContentViewId() {
        int activitySignIn = R.layout.activity_sign_in;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return activitySignIn;
    }

    /**
     * Returns true to opt into EventBus delivery for the two Subscribe handlers. onDestroy
     * unregisters this activity itself.
     */
    @Override
    protected boolean IsUseEventBus() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    @Override
    protected boolean isPendingTransition() {
        for (int i = 0; i < 10; i++) {}
        return true;
    }

    /**
     * Order matters here. The time zones are set before any countdown tick formats a date, and the
     * views are bound before initListeners and the ad workers use them. The presenter requests
     * come after the ad setup, and their answers arrive in signInData, signInDataFail and
     * setCloseIcon.
     */
    @Override
    protected void initView() {
        // 倒计时是一段时长，按 UTC 格式化，不随时区偏移
        hourDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        if(webSign) {
            SignTimerController.getInstance(this).refreshManualTag(true);
        }

        mFlAdLayout = findViewById(R.id.fl_sign_award_ad_layout);

        ivDialogClose = findViewById(R.id.iv_dialog_close_btn);
        mRlDoubleBtn = findViewById(R.id.rl_sign_award_double_btn);


        signView = findViewById(R.id.sign_view);

        mTvNormalSignBtn = findViewById(R.id.tv_normal_sign);

        tvMoreBtn = findViewById(R.id.tv_more_btn);
        tvTodayRemain = findViewById(R.id.tv_today_remain);

        mTvAdvanceSignBtn = (LinearLayout)findViewById(R.id.tv_advance_sign_btn);
        mTvAdvanceSignTip = findViewById(R.id.tv_advance_sign_tip);

        initListeners();
        // The extra scene ad request is made only while the ad switch is enabled.
        if (AdSwitch.isEnabled()) {
            SceneAdRequest req = new SceneAdRequest(StringDecoder.decode(""));
            AdManager.getInstance().request(this, req);
        }
        loadNormalSignInAdWorker();
        ((SignInDialogPresenter) mPresenter).loadSignInInfo();
        ((SignInDialogPresenter) mPresenter).reqCloseIconAb();
        initFlowAdWorker();
    }

    /**
     * super.onBackPressed is not called, so the back key only records the event and does not close
     * the dialog.
     */
    @Override
    public void onBackPressed() {
        EventTracker.track(StringDecoder.decode(""), enter);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Cancelling the timer stops further ticks from posting to this destroyed screen. The normal
     * sign-in ad worker is destroyed and cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        if (mNormalSignInAdWorker != null) {
            mNormalSignInAdWorker.destroy();
            mNormalSignInAdWorker = null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Required by the view interface. This dialog does nothing on it, and the same is true of
     * finishRefresh, showError and showEmpty.
     */
    @Override
    public void finishLoadMore() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void finishRefresh() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showError() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public void showEmpty() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * 接收系统事件
     */
    @Subscribe
    public void onReceiveSystemActionEvent(SystemActionEvent systemActionEvent) {
        EventTracker.track(StringDecoder.decode(""), enter);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reloads sign-in info so that signInData redraws the dialog. The null check covers events
     * that arrive without a presenter.
     */
    @Subscribe
    public void onRedPacketEvent(RedPacketEvent event){
        if (mPresenter != null){
            ((SignInDialogPresenter)mPresenter).loadSignInInfo();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Stores the bean and records the view before the null check, so a null result is still
     * tracked. It then returns, leaving the view unchanged.
     */
    @Override
    public void signInData(SignInBean signInBean) {
        this.signInBean = signInBean;

        EventTracker.track(StringDecoder.decode(""), enter);
        if (signInBean == null) {
            return;
        }
        signView.setData(signInBean, enter);
        if (signInBean.isShowCommonSign()) {
            // The normal button's label is formatted with the common sign-in coin count.
            mTvNormalSignBtn.setText(String.format(StringDecoder.decode(""), signInBean.getCommonSignInCoin()));
            mTvNormalSignBtn.setVisibility(View.VISIBLE);
        } else {
            mTvNormalSignBtn.setVisibility(View.GONE);
        }

        // While a next sign-in time is pending, both sign buttons are hidden and the more button
        // is shown. current is reset, but a new timer is scheduled only when none is running.
        if (signInBean.getNextSignTimeMillis() > 0) {
            // 每秒刷新距下次签到的倒计时
            mRlDoubleBtn.setVisibility(View.GONE);
            mTvNormalSignBtn.setVisibility(View.GONE);
            tvMoreBtn.setVisibility(View.VISIBLE);
            current = 1000L;
            if(mTimer == null) {
                mTimer = new Timer();
                // The task runs on the Timer's own thread, first after one second and then every
                // second. All view updates and changes to current are posted through
                // runOnUiThread.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            // Once the elapsed time reaches the next sign time, the timer is
                            // cancelled and cleared. The remaining count is shown, and the double
                            // and normal buttons reappear.
                            if (current >= signInBean.getNextSignTimeMillis()) {
                                if (mTimer != null) {
                                    mTimer.cancel();
                                    mTimer = null;
                                }
                                tvTodayRemain.setText(StringDecoder.decode("") + signInBean.getSignRemainCount() + StringDecoder.decode(""));
                                mRlDoubleBtn.setVisibility(View.VISIBLE);
                                mTvNormalSignBtn.setVisibility(View.VISIBLE);
                                tvMoreBtn.setVisibility(View.GONE);
                            } else {
                                date.setTime(signInBean.getNextSignTimeMillis() - current);
                                // Remaining time over one hour uses hourDateFormat. Example:
                                // 5400000 ms is 1.5 hours, so hourDateFormat formats it; 1800000
                                // ms uses dateFormat.
                                if (date.getTime() > 1000 * 60 * 60) {
                                    tvTodayRemain.setText(StringDecoder.decode("") + hourDateFormat.format(date));
                                } else {
                                    tvTodayRemain.setText(StringDecoder.decode("") + dateFormat.format(date));
                                }
                                current = current + 1000;
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        });
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }, 1000, 1000);
            }

        } else {
            // With no countdown pending, a positive remaining count shows the double button and
            // the count. Zero or less hides both sign buttons and shows the more button.
            if(signInBean.getSignRemainCount() > 0) {
                mRlDoubleBtn.setVisibility(View.VISIBLE);
                tvTodayRemain.setText(StringDecoder.decode("") + signInBean.getSignRemainCount() + StringDecoder.decode(""));
            } else {
                tvTodayRemain.setText(StringDecoder.decode(""));
                mRlDoubleBtn.setVisibility(View.GONE);
                mTvNormalSignBtn.setVisibility(View.GONE);
                tvMoreBtn.setVisibility(View.VISIBLE);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Marks the close icon as forced, so later setCloseIcon calls cannot hide it.
     */
    @Override
    public void signInDataFail() {
        showCloseForce = true;
        // 弹出退出icon
        setCloseIcon(true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Part of the view interface; no action is taken here, and doubleFail likewise does nothing.
     */
    @Override
    public void doubleSuccess() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void doubleFail() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Binds the presenter to this activity as both context and view. initView and onRedPacketEvent
     * cast mPresenter to this type.
     */
    @Override
    protected SignInDialogPresenter getPresenter() {
        SignInDialogPresenter presenter = new SignInDialogPresenter(this, this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return presenter;
    }

    /**
     * 设置退出按钮的显示
     *
     * @param isShow 是否展示退出按钮
     */
    @Override
    public void setCloseIcon(boolean isShow) {
        // The icon fades from half to full opacity over 400 ms. It becomes visible when either
        // isShow or showCloseForce is true; otherwise it is hidden.
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(400);
        ivDialogClose.setAnimation(animation);
       ivDialogClose.setVisibility(showCloseForce==true||isShow == true ? View.VISIBLE : View.GONE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Public entry that shows the flow ad if its worker exists, returning null as its Unit result.
     */
    public Unit showFlowAd() {
        showFlowAdWorker();
        return null;
    }
}
