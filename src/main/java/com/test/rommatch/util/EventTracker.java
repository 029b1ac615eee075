/*
 * Shows toasts over the activity held by RomInfoManager to guide the user through permission
 * steps. One guide toast is built lazily and reused, and showGuideTip updates its view and shows
 * it at most once per five seconds. scheduleGuideTip posts a main-looper runnable that shows the
 * tip after 1600 ms and then every 5050 ms, plus a 60-second timeout that calls cancelScheduled.
 * cancelScheduled sets the shared destroyed flag, which suppresses the tips until scheduleGuideTip
 * clears it. scheduleHtmlTip builds an HTML message that depends on permission support and shows
 * it once after 1600 ms, gated by pendingTip and blocked.
 */
package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.test.rommatch.R;
import com.test.rommatch.view.GuideToastView;
import com.obraren.step_obraren.StringDecoder;

import unnamed.AppInfoUtil;
import unnamed.ColorUtil;

public class EventTracker {
    /**
     * Built once and reused for every guide tip; nothing here clears it, so it stays bound to the
     * activity it was built with.
     */
    private static Toast guideToast;
    /**
     * Shows the tip and reposts itself; null when nothing is scheduled.
     */
    private static Runnable repeatRunnable;
    /**
     * Posted 60 s after scheduling to stop the repeating tip.
     */
    private static Runnable timeoutRunnable;
    private static Handler handler;
    private static Toast currentToast;
    /**
     * While true, scheduleHtmlTip shows nothing; reset clears it.
     */
    private static boolean blocked;
    /**
     * Latched by a forced scheduleHtmlTip call and kept until reset, so later unforced calls also
     * show the tip.
     */
    private static boolean pendingTip;
    /**
     * Set by cancelScheduled; it stops showMineSyncToast, showGuideTip, scheduleHtmlTip and
     * further repeats.
     */
    private static boolean destroyed;
    /**
     * Time of the last guide tip shown, used by the five-second throttle; it starts at zero, so
     * the first call always passes.
     */
    private static long lastShowTime;

    public static void block() {
        blocked = true;
    }

    // 提示吐司要用页面创建，在第一次展示时才创建
    private static void initGuideToast() {
        // The early return keeps one shared instance, so later calls only update its view.
        if (guideToast != null) return;
        guideToast = new Toast(RomInfoManager.getInstance().getActivity());
        guideToast.setView(
                new GuideToastView(RomInfoManager.getInstance().getActivity())
        .setLogoDrawable(
            AppInfoUtil.getAppIcon(RomInfoManager.getInstance().getActivity(), RomInfoManager.getInstance().getActivity().getPackageName())
        )
        );
        guideToast.setDuration(Toast.LENGTH_LONG);
        destroyed = false;
    }

    public static void showMineSyncToast(CharSequence text, int duration) {
        if (RomInfoManager.getInstance().getActivity() == null){//Activity是空，就不显示吐司
            return;
        }
        if(destroyed) return;
        View toastView = LayoutInflater.from(RomInfoManager.getInstance().getActivity()).inflate(R.layout.toast_mine_sync, null);
        TextView textView = toastView.findViewById(R.id.tv_message);
        textView.setText(text);
        // A new centered toast is made on each call, with the caller's duration; it is independent
        // of the guide toast and its throttle.
        Toast toast = new Toast(RomInfoManager.getInstance().getActivity());
        WindowManager wm  = (WindowManager) RomInfoManager.getInstance().getActivity().getSystemService(StringDecoder.decode(""));
        int height = wm.getDefaultDisplay().getHeight();
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(toastView);
        toast.show();
    }

    public static void showMineSyncToast(CharSequence text) {
        showMineSyncToast(text, Toast.LENGTH_LONG);
    }

    public static void showCenterLayout() {
        // The activity is checked inside the runnable, at the time it runs, not when this method
        // is called.
        MainThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (RomInfoManager.getInstance().getActivity() == null){//Activity是空，就不显示吐司
                    return;
                }
                View toastView = LayoutInflater.from(RomInfoManager.getInstance().getActivity()).inflate(ColorUtil.getGuideLayoutId(RomInfoManager.getInstance().getRomInfo()), null);
                // Sizes the root to the full screen width and to the screen height plus 100 px.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(),DensityUtil.getScreenHeight()+100);
                toastView.findViewById(R.id.root).setLayoutParams(layoutParams);
                toastView.requestLayout();
                Toast toast = new Toast(RomInfoManager.getInstance().getActivity());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastView);
                // Cancels the guide toast first so the full-screen layout is not queued behind it.
                if (guideToast != null) guideToast.cancel();
                toast.show();
            }
        });
    }

    public static void showGuideTip(CharSequence text) {
        showGuideTip(text, false);
    }

    public static void showGuideTip(CharSequence text, boolean vivoMode) {
        if (RomInfoManager.getInstance().getActivity() == null){//Activity是空，就不显示吐司
            return;
        }
        if(destroyed) return;
        long current = System.currentTimeMillis();
        long elapsed = current - lastShowTime;
        // Example: a tip shown at t=10000 sets lastShowTime; a call at 14000 (elapsed 4000)
        // returns, and a call at 15001 (elapsed 5001) shows.
        if (elapsed > 5000){ //如果两次请求间隔超过5秒，就展示提示tip，防止频繁弹出吐司
            lastShowTime = current;
        }else{
            return;
        }
        initGuideToast();
        // Text equal to a decoded marker advances the view's step instead of replacing the
        // permission name and mode.
        if (StringDecoder.decode("").equals(text.toString())){
            GuideToastView toastView = (GuideToastView) guideToast.getView();
            toastView.advanceStep();
        }else{
            GuideToastView toastView = (GuideToastView) guideToast.getView();
            toastView.setPermissionName(text);
            toastView.setVivoMode(vivoMode);
        }
        // Anchored to the top, 140 dp converted to pixels below it.
        guideToast.setGravity(Gravity.TOP, 0, DensityUtil.dp2px(140));
        currentToast = guideToast;
        guideToast.show();
    }

    public static void scheduleGuideTip(CharSequence text, boolean vivoMode) {
        // Clears destroyed so the repeat can run even after an earlier cancel.
        destroyed = false;
        if (handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
		// An existing runnable is reused and keeps the text and mode of the call that created it,
		// until cancelScheduled nulls it.
		if (repeatRunnable == null){
			repeatRunnable = new Runnable() {
				@Override
				public void run() {
					if(!destroyed) {
						showGuideTip(text, vivoMode);
						// The 5050 ms gap is just over the 5000 ms throttle, so each repeat passes
						// it.
						handler.postDelayed(repeatRunnable, 5050);
					}
				}
			};
		}

        if (timeoutRunnable == null){
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    cancelScheduled();
                }
            };
        }

        // Each call posts the runnables again, so two calls before a cancel give two repeating
        // chains.
        handler.postDelayed(repeatRunnable, 1600);
        // Example: tips at 1.6 s, 6.65 s and so on up to 57.15 s give twelve shows before the
        // timeout at 60 s.
        handler.postDelayed(timeoutRunnable, 60 * 1000);
    }
	
    public static void scheduleGuideTip(CharSequence text) {
		scheduleGuideTip(text, false);
	}

    public static void reset(){
        // Clears both gates of scheduleHtmlTip but leaves destroyed as it is.
        blocked = false;
        pendingTip = false;
    }

    public static void scheduleHtmlTip(boolean forceShow){
        if(destroyed) return;
        if(forceShow) pendingTip = true;
        if(pendingTip && !blocked) {
            String clickableString = "";
            // Three message variants: silent grant, an accessibility guide, or the fallback. Each
            // joins decoded fragments with the ROM highlight colour and a string resource.
            if (PermissionUtil.supportsSilentGrant() ){  //支持静默授权
                clickableString = StringDecoder.decode("")
                        + ColorUtil.getHighlightColor(RomInfoManager.getInstance().getRomInfo())
                        + StringDecoder.decode("")
                        + ColorUtil.getHighlightColor(RomInfoManager.getInstance().getRomInfo())
                        + StringDecoder.decode("")
                        + RomInfoManager.getInstance().getActivity().getResources().getString(R.string.app_name)
                        + StringDecoder.decode("");
            } else{ //不支持静默授权
                if(PermissionUtil.isAccessibilitySupported()&&PermissionUtil.needsAccessibilityGuide()) {
                    clickableString = StringDecoder.decode("")
                            + ColorUtil.getHighlightColor(RomInfoManager.getInstance().getRomInfo())
                            + StringDecoder.decode("")
                            + ColorUtil.getHighlightColor(RomInfoManager.getInstance().getRomInfo())
                            + StringDecoder.decode("")
                            + RomInfoManager.getInstance().getActivity().getResources().getString(R.string.accessibility_name)
                            + StringDecoder.decode("")
                            + ColorUtil.getHighlightColor(RomInfoManager.getInstance().getRomInfo())
                            + StringDecoder.decode("");
                } else{
                    clickableString = StringDecoder.decode("")
                            + ColorUtil.getHighlightColor(RomInfoManager.getInstance().getRomInfo())
                            + StringDecoder.decode("")
                            + ColorUtil.getHighlightColor(RomInfoManager.getInstance().getRomInfo())
                            + StringDecoder.decode("")
                            + RomInfoManager.getInstance().getActivity().getResources().getString(R.string.app_name)
                            + StringDecoder.decode("");
                }
            }

            final String htmlText = clickableString;
            // Recreated here because cancelScheduled nulls the handler.
            if (handler==null){
                handler = new Handler(Looper.getMainLooper());
            }
            // This one-off post is not tracked, so cancelScheduled cannot remove it; the destroyed
            // check in showGuideTip still stops it from showing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Goes through the same five-second throttle, so it is dropped if a tip was
                    // shown less than five seconds before.
                    showGuideTip(Html.fromHtml(htmlText));
                }
            }, 1600);
        }
    }

    public static void cancelScheduled(){
        // Callbacks are removed only when both exist, but the fields are nulled in every case so
        // the next scheduleGuideTip builds fresh runnables with its own text.
        if(null != handler && null != repeatRunnable) {
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(repeatRunnable);
        }
        timeoutRunnable = null;
        handler = null;
        repeatRunnable=null;
        // Stays true until scheduleGuideTip runs again.
        destroyed = true;
    }

}
