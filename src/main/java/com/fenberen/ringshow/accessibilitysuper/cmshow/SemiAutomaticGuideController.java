/*
 * Shows toast guides in response to permission-fix callbacks, always on the main thread. Action
 * 114 always shows a new guide. Action 20 shows one only when guideType is non-zero and the
 * permission state is not 3. Finishing a single permission cancels the current guide. Position and
 * tip text come from the static guideRect and guideType, which all instances share. clearGuides
 * cancels and releases the cached guides and drops the context.
 */
package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.LogUtil;
import unnamed.PermissionChecker;
import unnamed.StyleNode;

public class SemiAutomaticGuideController  implements PermissionFixManager.FixCallback {
    private Handler handler;
    private static volatile int guideType;
    private static volatile Rect guideRect;

    private Map<Integer, GuideDisplay> guideCache;
    private volatile GuideDisplay currentGuide;
    private Context context;

    public SemiAutomaticGuideController(Context context) {
        // Callbacks may come from any thread, so each UI step is posted to a main-looper handler.
        this.handler = new Handler(Looper.getMainLooper());
        this.guideCache = new HashMap<>();
        this.context = context;
    }

    /**
     * The type argument is ignored: each call builds and attaches a new ToastGuide. After
     * clearGuides the context is null, so its attach does nothing and its show returns at once.
     */
    private GuideDisplay createGuide(int type) {
        GuideDisplay guide = new ToastGuide();
        guide.attach(context);
        return guide;
    }

    @Override
    public void onFixFinished(boolean nAllFixSuccess) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This guide is not stored in currentGuide, so onSinglePermissionFixed cannot
                // cancel it.
                GuideDisplay guide = createGuide(0);
                if (guide == null) {
                    return;
                }

                guide.show(guideRect, guideType);
            }
        });
    }

    @Override
    public void onSinglePermissionFixStart(StyleNode selectedStyle) {
    }

    @Override
    public void onSinglePermissionFixed(final StyleNode styleNode, boolean bSuccess, int permissionid) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the guide held in currentGuide is cancelled.
                if (currentGuide != null) {
                    currentGuide.cancel();
                }
            }
        });
    }

    @Override
    public void onActionExecute(int action) {
        // 只处理 20 和 114 两种动作
        if (20 == action
            || 114 == action) {
            // Action 114 replaces currentGuide before showing it, so a later single-permission
            // result can cancel it.
            if (114 == action) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        currentGuide = createGuide(3);
                        if (currentGuide == null) {
                            return ;
                        }

                        currentGuide.show(guideRect, guideType);
                    }
                });

            } else {
                // With guideType 0, the action 20 path shows nothing.
                if (guideType == 0) {
                    return ;
                }

                // The state is read on the calling thread before anything is posted; a result of 3
                // ends the path.
                boolean isPermissionExisted = PermissionHelper.getPermissionState(context, guideType, 3) == 3;
                if (isPermissionExisted) {
                    return ;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        GuideDisplay guide = null;
                        // The checks run in order: accessibility enabled first, then background
                        // activity start allowed, else the last branch. All three build the same
                        // toast, because createGuide ignores its argument.
                        if (PermissionHelper.isAccessibilityEnabled(context)) {
                            guide = createGuide(2);
                        } else if (PermissionChecker.isStartBgActivityAllowed(context)){
                            guide = createGuide(1);
                        } else {
                            guide = createGuide(4);
                        }

                        if (guide == null) {
                            return;
                        }
                        guide.show(guideRect, guideType);
                        // Stored after show, so a later onSinglePermissionFixed can cancel it.
                        currentGuide = guide;
                    }
                });

                // Runs on the calling thread right after posting, usually before the guide
                // appears.
                LogUtil.log(SemiAutomaticGuideController.class.getSimpleName(), "---------------- dismiss ----------" + action + ", rect = " + guideRect);
            }
        }
    }

    /**
     * Cancels and releases each cached guide, empties the cache, then drops the context and
     * currentGuide. currentGuide itself is not cancelled here.
     */
    public void clearGuides() {
        if (guideCache != null) {
            Iterator<Integer> iterable = guideCache.keySet().iterator();
            while (iterable.hasNext()) {
                GuideDisplay guideDisplay = guideCache.get(iterable.next());
                if (guideDisplay != null) {
                    guideDisplay.cancel();
                    guideDisplay.release();
                }

            }
            guideCache.clear();
        }

        context = null;
        currentGuide = null;
    }
}
