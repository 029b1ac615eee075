/*
 * Static helper that packs values into small JSON objects and sends them as events through
 * AdCoreHelper, with most public reporters gated by an enabled flag that setEnabled controls.
 * reportValue also sets a ready flag that reportFloatAndLong requires, so reportValue must succeed
 * while enabled before reportFloatAndLong sends anything. setEnabled notifies the single
 * registered InitListener on every call, whether it enables or disables. reportFlagAndIndex is
 * public and sends without checking the enabled flag.
 */
package com.quavafen.web.handle;

import android.os.Build;

import com.xm.ark.adcore.core.AdCoreHelper;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供上报内容的 API
 *
 */
public class WebStateReporter {

    public interface InitListener {
        void init();
    }

    /**
     * Set only by reportValue and never cleared, so disabling and then enabling again keeps it
     * true.
     */
    private static boolean ready = false;

    private static boolean enabled = false;

    /**
     * Holds one listener; setInitListener replaces any earlier one, and passing null clears it.
     */
    private static InitListener listener;

    /**
     * Does nothing while disabled; the values are not queued for later.
     */
    public static void reportState(boolean isShow, int pageIndex) {
        if (enabled) {
            reportFlagAndIndex(isShow, pageIndex);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 上报后标记为已就绪，reportFloatAndLong 需要此状态
     */
    public static void reportValue(float pageIndex) {
        if (enabled) {
            ready = true;
            // The cast truncates toward zero: 2.9f sends 2 and -1.5f sends -1.
            reportIndex((int) pageIndex);
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Unlike the gated reporters, this sends even while reporting is disabled.
     */
    public static void reportFlagAndIndex(boolean flag, int index) {
        JSONObject js = new JSONObject();
        try {
            js.put(StringDecoder.decode(""), flag);
            js.put(StringDecoder.decode(""), index);
            AdCoreHelper.sendEvent(StringDecoder.decode(""), js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void setInitListener(InitListener initListener) {
        WebStateReporter.listener = initListener;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static void reportIndex(int index) {
        JSONObject js = new JSONObject();
        try {
            js.put(StringDecoder.decode(""), index);
            AdCoreHelper.sendEvent(
                    StringDecoder.decode(""),
                    js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 必须已启用且已就绪才上报
     */
    public static void reportFloatAndLong(float isShow, long reportTime) {
        if (enabled && ready) {
            // The cast truncates, so 1.0f sends 1 but 0.6f sends 0.
            sendIntAndLong((int) isShow, reportTime);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    private static void sendIntAndLong(int isShow, long reportTime) {
        JSONObject js = new JSONObject();
        try {
            js.put(StringDecoder.decode(""), isShow);
            js.put(StringDecoder.decode(""), reportTime);
            AdCoreHelper.sendEvent(
                    StringDecoder.decode(""),
                    js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Sends only while enabled; both flags go in one event.
     */
    public static void reportBooleans(boolean isOpen, boolean eightTwo) {
        if (enabled) {
            sendBooleans(isOpen, eightTwo);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 设置上报是否生效，并通知监听器
     *
     * @param flag 是否生效 true 生效，false 不生效
     */
    public static void setEnabled(boolean flag) {
        // The listener runs even when flag is false or unchanged, and only if it was set before
        // this call.
        enabled = flag;
        if (listener != null) {
            listener.init();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static void sendBooleans(boolean isOpen, boolean eightTwo) {
        JSONObject js = new JSONObject();
        try {
            js.put(StringDecoder.decode(""), isOpen);
            js.put(StringDecoder.decode(""), eightTwo);
            AdCoreHelper.sendEvent(
                    StringDecoder.decode(""),
                    js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
