/*
 * Watches accessibility events and, when one particular activity of one particular package comes
 * to the front, lays a translucent window over the screen that lets touches through and plays the
 * current wallpaper record's video muted. onAccessibilityEvent chooses between showOverlay and
 * hideOverlay. showOverlay creates the display view and the video view lazily; hideOverlay removes
 * the window and drops only the display view, so the video view is reused. The fields
 * overlayShowing and lastEventTime carry state between events: events from other packages hide the
 * overlay once more than a second has passed since lastEventTime was last refreshed.
 */
package com.quavafen.wallpaper.wxshow.service;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.utils.CategoryStats;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.LazyWallpaperDisplayView;
import com.obraren.step_obraren.StringDecoder;

public class WxShowAccessibilityService extends AccessibilityService {

    private static final String encodedLabel = StringDecoder.decode("");

    /**
     * Created by showOverlay and set back to null by every hideOverlay, so each new display of the
     * overlay builds a fresh view.
     */
    private LazyWallpaperDisplayView wallpaperView = null;
    /**
     * Kept across hides and reused; detachVideoView takes it out of any earlier parent before it
     * is attached again.
     */
    private VideoPlayView videoView = null;
    /**
     * Set before the window is added, so a second showOverlay call returns early instead of adding
     * the same window twice.
     */
    private boolean overlayShowing = false;
    /**
     * Time of the last event that counted as activity on the overlay; hideOverlay resets it to 0.
     */
    private long lastEventTime;
    private WindowManager windowManager;

    /**
     * Resets the player and unparents the video view only when it has a parent; callers must have
     * created videoView first.
     */
    private void detachVideoView() {
        ViewParent parentInView = videoView.getParent();
        if (parentInView != null) {
            videoView.resetPlayer();
            if (parentInView instanceof ViewGroup) {
                ((ViewGroup) parentInView).removeView(videoView);
            }
        }
    }

    /**
     * Can be called when nothing is shown: the window is removed only if the view is still
     * attached (it has a window token) and windowManager was obtained, while the view reference
     * and overlayShowing are cleared in every case.
     */
    private void hideOverlay(AccessibilityEvent event) {
        lastEventTime = 0;
        if (wallpaperView != null) {
            if (wallpaperView.getWindowToken() != null) {
                String tag = StringDecoder.decode("") + event.getPackageName().toString() + StringDecoder.decode("") + event.getClassName().toString();
                if (windowManager != null) {
                    detachVideoView();
                    windowManager.removeView(wallpaperView);
                }
            }
            wallpaperView = null;
        }
        overlayShowing = false;
    }

    private void showOverlay(WallPaperSourceBean.RecordsBean shootShowActivity) {
        // The time is refreshed even when the overlay is already up, so repeated matching events
        // keep it from timing out.
        lastEventTime = System.currentTimeMillis();
        if (overlayShowing) {
            return;
        }
        overlayShowing = true;
        // Fetched once and cached; hideOverlay needs this same instance to remove the window.
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(StringDecoder.decode(""));
        }
        DisplayMetrics dpi = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dpi);

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        // From Android O the accessibility overlay window type is used, which an accessibility
        // service can add; older versions fall back to the system alert type. From P the window
        // also extends into display cutouts on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touchable, so all input goes to the app underneath; the layout
        // flags let the window cover the whole screen, including decor areas.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.format = PixelFormat.TRANSPARENT;
        if (wallpaperView == null) {
            wallpaperView = new LazyWallpaperDisplayView(this);
            // Alpha 0.3 keeps the app underneath visible through the video.
            wallpaperView.setAlpha(0.3f);
        }
        if (videoView == null) {
            videoView = new VideoPlayView(this);
        }
        // A view that still has a parent cannot be added to another one, so it is unparented
        // before being attached to the display view.
        detachVideoView();

        wallpaperView.bindData(shootShowActivity);
        wallpaperView.attachVideoPlayView(videoView, 0);
        wallpaperView.playVideo(0, true);
        wallpaperView.setIsMute(true);
        // The window is added only after the content has been bound and playback started.
        windowManager.addView(wallpaperView, mLayoutParams);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Events without a package or class name are ignored and leave the overlay state
        // unchanged.
        if (event == null || event.getPackageName() == null || event.getClassName() == null) {
            return;
        }
        String logTag = event.getPackageName().toString() + StringDecoder.decode("") + event.getClassName().toString();
        try {
            if (StringDecoder.decode("").equals(event.getPackageName().toString())) {
                if (StringDecoder.decode("").equals(event.getClassName().toString())) {
                    // A stored boolean flag must be true; otherwise the target activity neither
                    // shows nor hides the overlay.
                    if (!MMVK.INSTANCE.getBoolean(StringDecoder.decode(""))) {
                        return;
                    }
                    ComponentName componentName = new ComponentName(
                            event.getPackageName().toString(),
                            event.getClassName().toString()
                    );
                    String s2 = StringDecoder.decode("") + event.getClassName().toString();
                    String s3 = StringDecoder.decode("") + componentName.toString();
                    // Throws when the component cannot be resolved; the catch below then prints it
                    // and leaves the overlay as it was.
                    ActivityInfo activityInfo = getPackageManager().getActivityInfo(
                            componentName,
                            0);
                    String s1 = StringDecoder.decode("") + activityInfo.toString();
                    if (activityInfo.toString().contains(StringDecoder.decode(""))) {
                        WallPaperSourceBean.RecordsBean shootShowActivity = CategoryStats.getCurrentRecord();
                        // With no current record, no window is added, yet overlayShowing is
                        // cleared so a later event can try again.
                        if (shootShowActivity == null) {
                            overlayShowing = false;
                        } else {
                            logTag += StringDecoder.decode("");
                            showOverlay(shootShowActivity);
                        }
                    } else {
                        String s = StringDecoder.decode("") + event.getPackageName().toString() + StringDecoder.decode("") + event.getClassName().toString();
                        hideOverlay(event);
                    }
                    return;
                }
                // Other screens of the same package count as activity while the overlay shows;
                // only class names that start with the decoded prefix keep it up, any other class
                // hides it.
                if (overlayShowing) {
                    lastEventTime = System.currentTimeMillis();
                }
                if (overlayShowing && event.getClassName().toString().startsWith(StringDecoder.decode(""))) {
                    return;
                }
                hideOverlay(event);
            } else {
                // With nothing showing, hideOverlay still runs so a leftover display view is
                // dropped.
                if (!overlayShowing) {
                    hideOverlay(event);
                    return;
                }
                // Events from other packages hide the overlay once it has been idle for over a second
                if ((System.currentTimeMillis() - lastEventTime) > 1000) {
                    String tt = StringDecoder.decode("");
                    hideOverlay(event);
                    return;
                }
                if (!event.getClassName().toString().startsWith(StringDecoder.decode(""))) {
                    hideOverlay(event);
                }
            }
        } catch (Exception e) {
            logTag += StringDecoder.decode("") + e.toString();
            e.printStackTrace();
        }
    }

    @Override
    public void onInterrupt() {}

    @Override
    public void onCreate() {
        super.onCreate();
        StringDecoder.decode("");
    }
}
