/*
 * Builds a JSON description of the page in the current Activity and its fragments, takes a bitmap
 * of that page, and passes both with the app id, session id, screen size and page path to
 * O000O000.oOo0o00. c() only hands a callback to ViewCollector, and that callback does all the
 * work and fills the nodes and screenshot fields. If the result's header carries an explicit false
 * flag, its message goes through the main-looper handler to a Toast and setStop(true) is called.
 */
package com.bytedance.applog.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.bytedance.applog.FileLister;
import com.bytedance.applog.NodeInfo;
import com.bytedance.applog.O000O000;
import com.bytedance.applog.ViewCollector;
import com.bytedance.applog.o0o0OO0o;
import com.bytedance.applog.oO0oO0Oo;
import com.bytedance.applog.oOOO0OO;
import com.bytedance.applog.oOOooO0;
import com.bytedance.applog.oOoo00o0;
import com.obraren.step_obraren.StringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面截图上传数据
 */
public class DomSender extends oOoo00o0 implements Handler.Callback {
    /**
     * Bound to the main looper with this object as callback, so handleMessage shows the Toast on
     * the UI thread whichever thread sent the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    public Context context;

    public String sessionId;
    public String appId;
    public int screenWidth;
    public int screenHeight;
    public String pagePath;
    public String screenshot;
    public JSONArray nodes;

    /**
     * Screen width and height are read once here and passed unchanged with every later call to
     * O000O000.oOo0o00.
     */
    public DomSender(final oO0oO0Oo engine, final String sessionId) {
        super(engine);
        context = engine.o0oo00oO;
        this.sessionId = sessionId;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Returns true right after handing the callback to ViewCollector; serialization, capture and
     * the call to O000O000.oOo0o00 all happen inside the callback.
     */
    @Override
    public boolean c() {
        ViewCollector.Callback hierarchyCallback = new ViewCollector.Callback() {

            @Override
            public void onCollected(final FileLister actPageDomInfo, final List<NodeInfo> fgList,
                                 final List<FileLister> activeList) {
                // With no page info, nothing is built or passed on for this collection.
                if (actPageDomInfo == null) {
                    return;
                }

                // 页面及其中各个 Fragment 的节点信息
                JSONArray array;
                try {
                    // The page becomes one object flagged false, then each fragment adds one
                    // flagged true, so a page with two fragments gives a three-element array.
                    array = new JSONArray();
                    JSONObject pageNode = new JSONObject();
                    pageNode.put(StringDecoder.decode(""), actPageDomInfo.name);
                    pageNode.put(StringDecoder.decode(""), false);
                    pageNode.put(StringDecoder.decode(""), actPageDomInfo.path);
                    JSONArray pageInfos = new JSONArray();
                    pageInfos.put(o0o0OO0o.oOoOoo0O(actPageDomInfo));
                    pageNode.put(StringDecoder.decode(""), pageInfos);
                    array.put(pageNode);
                    for (NodeInfo fragment : fgList) {
                        JSONObject fragmentNode = new JSONObject();
                        fragmentNode.put(StringDecoder.decode(""), fragment.name);
                        fragmentNode.put(StringDecoder.decode(""), true);
                        fragmentNode.put(StringDecoder.decode(""), fragment.view.path);
                        fragmentNode.put(StringDecoder.decode(""), fragment.page);
                        JSONArray fragmentInfos = new JSONArray();
                        for (FileLister info : fragment.views) {
                            fragmentInfos.put(o0o0OO0o.O0000O00(info));
                        }
                        fragmentNode.put(StringDecoder.decode(""), fragmentInfos);
                        array.put(fragmentNode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON failure discards the whole array, so nodes becomes null rather than
                    // partly filled.
                    array = null;
                }
                nodes = array;

                // 截取当前页面，并把其余窗口的内容按屏幕位置画上去
                oOOooO0.oOoOoo0O();
                Activity activity = (Activity) oOOO0OO.oOoOoo0O;
                View decorView = activity != null ? activity.getWindow().getDecorView() : null;
                Bitmap bitmap = null;
                if (decorView != null) {
                    // The drawing cache stays enabled only for the copy and is turned off again on
                    // both the success and the exception path.
                    decorView.setDrawingCacheEnabled(true);
                    try {
                        // The copy is mutable so the Canvas can draw on it; an exception here,
                        // such as a null cache, leaves bitmap null.
                        bitmap = decorView.getDrawingCache().copy(Bitmap.Config.RGB_565, true);
                        decorView.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        decorView.setDrawingCacheEnabled(false);
                    }
                }
                // With no base bitmap, no other views are drawn and the encoder receives null.
                if (bitmap != null) {
                    int[] decorLocation = new int[2];
                    decorView.getLocationOnScreen(decorLocation);
                    Canvas canvas = new Canvas(bitmap);
                    View[] views = oOOooO0.O0000O00();
                    for (View view : views) {
                        if (view != null) {
                            int[] viewLocation = new int[2];
                            view.getLocationOnScreen(viewLocation);
                            view.setDrawingCacheEnabled(true);
                            try {
                                // Offsets are relative to the decor view: a view at screen (0,
                                // 800) over a decor at (0, 63) is drawn at (0, 737).
                                canvas.drawBitmap(view.getDrawingCache().copy(Bitmap.Config.RGB_565, true),
                                        viewLocation[0] - decorLocation[0], viewLocation[1] - decorLocation[1], null);
                                view.setDrawingCacheEnabled(false);
                            } catch (Exception e) {
                                view.setDrawingCacheEnabled(false);
                            }
                        }
                    }
                }
                screenshot = o0o0OO0o.o0ooO0oO(bitmap);

                // A null result is ignored.
                JSONObject result = O000O000.oOo0o00(appId, sessionId, screenWidth, screenHeight, pagePath, screenshot, nodes);
                if (result != null) {
                    JSONObject header = result.optJSONObject(StringDecoder.decode(""));
                    // Only an explicit false flag acts; a missing flag counts as true, so nothing
                    // happens.
                    if (header != null && !header.optBoolean(StringDecoder.decode(""), true)) {
                        String message = result.optString(StringDecoder.decode(""));
                        // The message goes through the main-looper handler, and handleMessage
                        // shows it as a Toast.
                        Message msg = handler.obtainMessage();
                        msg.obj = message;
                        handler.sendMessage(msg);
                        setStop(true);
                    }
                }
            }
        };
        new ViewCollector().collect(hierarchyCallback, Looper.myLooper(), true);
        return true;
    }

    @Override
    public String d() {
        return StringDecoder.decode("");
    }

    @Override
    public long[] e() {
        // A single fixed entry of 1000, the same value h() returns.
        return new long[]{1000};
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public long h() {
        return 1000;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Assumes obj is a String; the collection callback is the only place here that sends to
        // this handler.
        String message = (String) msg.obj;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        return true;
    }
}
