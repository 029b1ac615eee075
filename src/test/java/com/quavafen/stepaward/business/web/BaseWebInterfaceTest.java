package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.step_obraren.StringDecoder;
import com.quavafen.stepaward.business.view.ObservableWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The web page's JS calls reach the page that holds the web view, as the app's web page sets it
 * up (CommonWebViewActivity.initWebView: the app's interface on the DSBridge web view).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseWebInterfaceTest {

    private final List<String> calls = new ArrayList<>();
    private ObservableWebView webView;

    private final WebContainer container = new WebContainer() {
        public void enablePullToRefresh(boolean enabled) { calls.add("pull " + enabled); }
        public void enableOnBackPressed(boolean enabled) { calls.add("back " + enabled); }
        public void enableOnResumeOnPause(boolean enabled) { calls.add("resume " + enabled); }
        public void enableReloadWhenLogin(boolean enabled) { calls.add("login " + enabled); }
        public Activity getActivity() { return null; }
        public void close() { calls.add("close"); }
        public void reload() { calls.add("reload"); }
        public void setActionButtons(String buttonsJson) { calls.add("buttons " + buttonsJson); }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new ObservableWebView(activity);
        webView.setJavascriptInterface(new BaseWebInterface(activity, webView, container));
    }

    private int call(String method, String data) throws Exception {
        int code = new JSONObject(webView.call(method, "{\"data\":" + data + "}")).getInt("code");
        shadowOf(Looper.getMainLooper()).idle();
        return code;
    }

    @Test
    public void pageCallsReachTheContainer() throws Exception {
        call("enablePullToRefresh", "{\"\":true}");
        call("setActionButtons", "{\"buttons\":[]}");
        call("reload", "{}");
        call("close", "{}");

        assertEquals(List.of("pull true", "buttons {\"buttons\":[]}", "reload", "close"), calls);
    }

    @Test
    public void buttonsCallWithoutArgumentClearsTheButtons() throws Exception {
        assertEquals(0, new JSONObject(webView.call("setActionButtons", "{}")).optInt("code", -1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("buttons null"), calls);
    }

    @Test
    public void unknownOrUnexposedCallIsRefused() throws Exception {
        assertEquals(-1, call("noSuchMethod", "{}"));
        assertEquals(-1, call("getWebView", "{}"));
        assertEquals(List.of(), calls);
    }

    @Test
    public void shareOpensTheSharePageFromTheAppInANewTask() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());   // the page starts it from the app
        Intent share = new Intent(StringDecoder.decode("")).setData(Uri.parse(""));
        ResolveInfo page = new ResolveInfo();
        page.activityInfo = new ActivityInfo();
        page.activityInfo.packageName = "share.app";
        page.activityInfo.name = "share.app.SharePage";
        shadowOf(Utils.getApp().getPackageManager()).addResolveInfoForIntent(share, page);

        assertEquals(0, call("share", "{}"));

        Intent started = shadowOf(Utils.getApp()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void shareWithoutDataIsAnsweredInADebugBuild() throws Exception {
        ApplicationInfo info = Utils.getApp().getApplicationInfo();
        int flags = info.flags;
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            assertEquals(0, new JSONObject(webView.call("share", "{}")).getInt("code"));
        } finally {
            info.flags = flags;
        }
    }
}
