/*
 * Parses a JSON parameter string and, when its type field matches one fixed value and the context
 * is an Activity, starts watching that Activity's soft keyboard. The watcher hooks a global layout
 * listener on the first child of the content FrameLayout and, on every layout pass, compares the
 * window's visible frame height with the root view height. A shortfall of more than a quarter of
 * the root height counts as the keyboard being shown, anything less as hidden. Only a change
 * between the two states updates the stored height and sends an event through AdCoreHelper with
 * the hidden flag, the keyboard height in pixels and a dp value minus the app service's height
 * offset. doLaunchSelf returns false on every path, whatever the outcome.
 */
package com.quavafen.web.handle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.router.Router;
import com.obraren.tool.utils.DisplayUtils;
import com.obraren.tool.web.BaseModuleProtocolHandle;

import org.json.JSONException;
import org.json.JSONObject;

public class SoftInputMethodHandle extends BaseModuleProtocolHandle {
    @Override
    public boolean doLaunchSelf(Context context, String params) {
        // Stays null when params is not valid JSON, so the check below returns false instead of
        // letting the exception escape.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        // optString yields an empty value for a missing key, so the isEmpty check rejects both an
        // absent and a blank type.
        String type = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(type)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        // A non-Activity context skips attaching without any signal to the caller.
        if (type.equals(StringDecoder.decode(""))) {
            // 监听软键盘弹起与收起
            if (context instanceof Activity) {
                SoftInputWatcher.attach((Activity) context);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }


    public static class SoftInputWatcher {

        /**
         * 弹起的输入法高度
         */
        private int keyboardHeight;
        /**
         * 上次的可视区域高度
         */
        private int lastVisibleHeight;
        /**
         * 键盘是否收起状态
         */
        private boolean keyboardHidden = true;
        /**
         * 内容区域
         */
        private View contentView;
        /**
         * 是否第一次执行监听方法
         */
        private boolean firstLayout = true;
        /**
         * 内容区域原始高度
         */
        private int viewHeight;

        private FrameLayout.LayoutParams layoutParams;

        /**
         * Precondition: the content FrameLayout must already hold a child, or getChildAt(0)
         * returns null and the listener registration throws.
         */
        private SoftInputWatcher(Activity context) {
            FrameLayout content = (FrameLayout) context.findViewById(android.R.id.content);
            contentView = content.getChildAt(0);
            // The listener holds this watcher, so the instance stays alive through the view tree
            // observer even though attach keeps no reference.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (firstLayout) {
                        viewHeight = contentView.getHeight();
                        firstLayout = false;
                    }
                    checkKeyboard();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

        }

        public static void attach(Activity context) {
            // Calling attach twice on one Activity registers two listeners, and each sends its own
            // events.
            new SoftInputWatcher(context);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }


        /**
         * 检查键盘和可视区域高度变化
         */
        private void checkKeyboard() {
            int visibleHeight = getVisibleHeight();
            // Layout passes that leave the visible height unchanged are ignored; lastVisibleHeight
            // starts at 0, so the first real measurement always goes on.
            if (visibleHeight == lastVisibleHeight) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }

            // 比较Activity根布局与当前布局大小
            int heightDiff = contentView.getRootView().getHeight() - visibleHeight;
            // Example: root height 2000 and visible height 1200 give a difference of 800, above
            // 500, so the keyboard counts as shown; visible 1900 gives 100, so it counts as
            // hidden.
            if (heightDiff > (contentView.getRootView().getHeight() / 4)) {
                StringDecoder.decode("");
                StringDecoder.decode("");

                // 键盘弹起
                if (keyboardHidden) {
                    keyboardHidden = false;
                    // Measured only on the first show and reused later, so a keyboard that later
                    // changes size keeps the first value; e.g. app screen height 2000 minus
                    // visible 1200 gives 800.
                    if (keyboardHeight == 0) {
                        keyboardHeight = Math.abs(ScreenUtils.getAppScreenHeight() - visibleHeight);
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                    }
                    // Still shown: this return skips updating lastVisibleHeight, so a resize while
                    // the keyboard stays up is measured again on the next pass.
                    return;
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (keyboardHidden) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                } else {
                    keyboardHidden = true;
                }
            }
            // Updated only on a shown/hidden transition, because both unchanged-state branches
            // above return first.
            lastVisibleHeight = visibleHeight;

            StringDecoder.decode("");
            String s = StringDecoder.decode("") + lastVisibleHeight;

            // 上报键盘状态、键盘高度及换算后的高度差
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), this.keyboardHidden);
                jsonObject.put(StringDecoder.decode(""), keyboardHeight);
                // Example: if pxToDp yields 400 for the stored height and the height offset is 50,
                // the value sent is 350.
                jsonObject.put(StringDecoder.decode(""), (DisplayUtils.pxToDp(keyboardHeight)) - Router.getInstance().getAppService().getHeightOffset());

                StringDecoder.decode("");
                String s1 = StringDecoder.decode("") + jsonObject.toString();
                AdCoreHelper.sendEvent(StringDecoder.decode(""), jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * 获取可视区域高度
         */
        private int getVisibleHeight() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            // Height of the part of the window not covered by system decorations or the soft
            // keyboard, used as the visible content height.
            int visibleHeight = rect.bottom - rect.top;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return visibleHeight;
        }
    }

}
