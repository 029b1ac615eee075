/*
 * Singleton that shows a transition dialog around a rewarded video ad, loads and shows the ad, and
 * grants coins when the reward finishes. showTransitionIfNeed is the entry point: it is throttled
 * to one call per 2 seconds, creates the dialog, and starts loadAndShowAd when the bean has an ad
 * id. It then either shows the dialog or schedules dismissal. The ad listener shows the ad once it
 * is loaded, either at once or after the rest of the 2-second window; a failure or close runs
 * dismissAll. adWorker, adRequest, showImmediately and lastTransitionTime are shared across calls
 * on the single instance.
 */
package com.xm.ark.support.functions.video_ad_transition;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;
import com.obraren.step_obraren.StringDecoder;

import java.lang.ref.WeakReference;

/**
 * 视频广告过渡控制器
 */
public class VideoAdTransitionController {
    private WatchAdDelegateDialog watchAdDialog;

    /**
     * volatile makes the double-checked locking in getIns publish a fully constructed instance.
     */
    private static volatile VideoAdTransitionController instance;

    private SceneAdRequest adRequest;

    private boolean showImmediately = false;

    private AdWorker adWorker;

    private long lastTransitionTime;

    private TransitionDismissListener dismissListener;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * from both creating one.
     */
    public static VideoAdTransitionController getIns(){
        if(instance == null){
            synchronized (VideoAdTransitionController.class){
                if(instance == null){
                    instance = new VideoAdTransitionController();
                }
            }
        }
        return instance;
    }

    private VideoAdTransitionController(){
    }

    /**
     * 关闭过渡弹窗、通知回调并销毁广告
     */
    private void dismissAll(){
        // The dialog and listener are nulled after use, so a second dismissal, for example a
        // delayed run after a close, does not notify again.
        if(watchAdDialog != null){
            watchAdDialog.dismiss();
            watchAdDialog = null;
        }
        if(dismissListener != null){
            dismissListener.dismiss();
            dismissListener = null;
        }
        if(adWorker != null){
            adWorker.destroy();
        }
    }

    /**
     * A single runnable instance is posted for each delayed dismissal.
     */
    private Runnable dismissRunnable = ()->{
        dismissAll();
    };

    /**
     * runWithContext stores the activity in a weak reference just before run, so the stored
     * runnable does not keep the Activity alive.
     */
    private abstract static class RunnableWithContext implements Runnable{
        protected WeakReference<Activity> mActivityWeakReference;

        protected void runWithContext(Activity context){
            mActivityWeakReference = new WeakReference<>(context);
            run();
        }
    }

    private RunnableWithContext showAdRunnable = new RunnableWithContext() {
        @Override
        public void run() {
            // If the activity has been garbage collected, nothing is shown.
            if(adWorker != null && mActivityWeakReference.get() != null){
                adWorker.show(mActivityWeakReference.get());
            }
        }
    };

    /**
     * 发放金币
     */
    private void grantReward(){
        // On success, builds a winning dialog with the returned coin count and the adRequest saved
        // by the last loadAndShowAd; on failure, only a message string is built.
        JindouFloatController.getInstance().requestReward(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onFail(String errorMessage) {
                String logMsg = StringDecoder.decode("") + errorMessage;
            }

            @Override
            public void onSuccess(JindouFloatConfig data) {
                if(data != null){
                    GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
                    bean.setReward(data.getCoin());
                    bean.setIsShowMoreBtn(1);
                    bean.setMoreBtnJumpType(-1);
                    bean.setMoreBtnText(StringDecoder.decode(""));
                    bean.setFlowPosition(StringDecoder.decode(""));
                    bean.setIsShowAd(1);
                    AdCoreHelper.showWinningDialog(bean, adRequest);
                }
            }
        });
    }

    /**
     * 加载并展示广告
     * @param activity
     */
    private void loadAndShowAd(Activity activity, SceneAdRequest request){
        // Saved so grantReward can pass it to the winning dialog later.
        adRequest = request;
        adWorker = new AdWorker(activity, request);
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if(showImmediately){
                    showAdRunnable.runWithContext(activity);
                } else {
                    // The delay is whatever remains of 2 seconds since the transition began: a 500
                    // ms load gives a 1500 ms delay, and a load longer than 2 s gives a zero or
                    // negative delay.
                    ThreadUtils.runInUIThreadDelayed(()->{
                        showAd(activity);
                    }, 2000 - (System.currentTimeMillis() - lastTransitionTime));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                // Shows a short toast, then tears down the dialog, listener and ad.
                ToastUtils.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                dismissRunnable.run();
            }

            @Override
            public void onAdClosed() {
                dismissRunnable.run();
            }

            @Override
            public void onRewardFinish() {
                // The reward request is triggered by the reward finishing, independently of the ad
                // being closed.
                grantReward();
            }

            /**
             * 展示视频广告
             * @param activity
             */
            private void showAd(Activity activity){
                showAdRunnable.runWithContext(activity);
            }
        });
        adWorker.load();
    }

    /**
     * 展示视频广告的过渡页面
     * @param context   - 上下文
     * @param bean  - 页面参数
     * @param dismissListener   - 页面消失回调
     */
    public void showTransitionIfNeed(Context context, VideoAdTransitionBean bean, TransitionDismissListener dismissListener){
        // Example: a call at t+1000 ms after one at t returns without changing any state. Because
        // lastTransitionTime starts at 0, the first call always passes.
        if(System.currentTimeMillis() - lastTransitionTime < 2000){
            return;
        } else {
            lastTransitionTime = System.currentTimeMillis();
        }
        // Reset on each call; it becomes true only in the ad-id branch below, which onAdLoaded
        // reads when loading completes.
        showImmediately = false;
        this.dismissListener = dismissListener;
        if(context instanceof Activity){
             watchAdDialog = new WatchAdDelegateDialog(context);
            // Without an ad id no ad is loaded, and dismissal is scheduled after 2 seconds.
            if(!TextUtils.isEmpty(bean.getAdId())){
                loadAndShowAd((Activity) context, bean.getAdRequest());
            } else {
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 2000);
            }
            String from = StringDecoder.decode("");
             if (TextUtils.equals(from, StringDecoder.decode(""))) {
                if(TextUtils.isEmpty("")) {
                    bean.setTips(StringDecoder.decode(""));
                }
                watchAdDialog.show(bean);
            } else if(TextUtils.equals(from, StringDecoder.decode(""))) {
                 if(TextUtils.isEmpty("")) {
                     bean.setTips(StringDecoder.decode(""));
                 }
                 watchAdDialog.show(bean);
             } else if(!TextUtils.isEmpty(bean.getAdId())){
                 // Set after loading has started, so onAdLoaded shows the ad as soon as it loads
                 // instead of waiting out the 2-second window.
                 showImmediately = true;
            } else {
                // Posted with zero delay, so dismissal runs on the next UI pass.
                ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
            }

        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // A non-Activity context cannot show the dialog or ad, so only dismissal is posted and
            // the listener is still notified.
            ThreadUtils.runInUIThreadDelayed(dismissRunnable, 0);
        }
    }

    /**
     * Called from dismissAll, which clears it right after, so each registration fires at most
     * once.
     */
    public interface TransitionDismissListener{
        void dismiss();
    }
}
