/*
 * Parses a raw action JSON string and dispatches on its route name, comparing it against a series
 * of decoded route names in order, the first match winning. Depending on the route it launches
 * through ProtocolLauncher, navigates through ARouter with a URL, sets refresh flags or posts a
 * RefreshEvent, starts or stops ModeSwitcher, or stores the status bar height or screen metrics as
 * AdCoreHelper params. Matched routes return true except the tab branch, which returns false
 * unless the tab type is 2; unmatched routes and unparseable or routeless input return false.
 */
package com.quavafen.web.handle;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.base.utils.StatusBarHelper;
import com.quavafen.stepaward.business.event.RefreshEvent;
import com.quavafen.stepaward.business.utils.SignStateHelper;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.web.BaseModuleProtocolHandle;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ModeSwitcher;
import unnamed.PendingRefreshFlag;
import unnamed.PendingReloadFlag;
import unnamed.ProtocolLauncher;

public class LaunchOwnerJumpProtocolHandle extends BaseModuleProtocolHandle {

    @Override
    public boolean doLaunchSelf(Context context, String rawAction) {
        JSONObject protocolConfig = null;
        try {
            protocolConfig = new JSONObject(rawAction);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Invalid JSON is printed and leaves protocolConfig null, which is reported as not
        // handled.
        if (protocolConfig == null) {
            return false;
        }

        String routePattern = protocolConfig.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(routePattern)) {
            return false;
        }

        if (routePattern.equals(StringDecoder.decode(""))) {
            JSONObject params = protocolConfig.optJSONObject(StringDecoder.decode(""));
            if (params != null) {
                ProtocolLauncher.launch(context, params);
            }
            // Reported as handled even when params is missing and nothing was launched.
            return true;
        }

        if (routePattern.equals(StringDecoder.decode(""))) {
            // The tab type defaults to 1 when absent, so navigation happens only for an explicit
            // 2; any other value returns false.
            int tabType = protocolConfig.optInt(StringDecoder.decode(""), 1);
            if (tabType == 2) {
                JSONObject params = protocolConfig.optJSONObject(StringDecoder.decode(""));
                // A missing params object yields an empty URL instead of skipping navigation.
                String url = params == null ? "" : params.optString(StringDecoder.decode(""));
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), url)
                        .navigation();
                return true;
            } else {
                return false;
            }
        }

        if (routePattern.equals(StringDecoder.decode(""))) {
            JSONObject params = protocolConfig.optJSONObject(StringDecoder.decode(""));
            // The decoded default URL is used unless params contains the key, and the navigation
            // always carries a boolean extra set to true.
            String url = StringDecoder.decode("");
            if (params != null && params.has(StringDecoder.decode(""))) {
                url = params.optString(StringDecoder.decode(""));
            }
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), url)
                    .withBoolean(StringDecoder.decode(""), true)
                    .navigation();
            return true;
        }

        if (routePattern.equals(StringDecoder.decode(""))) {
            // The two switches are checked independently, so the flags, the event, both or neither
            // may apply.
            if (SignStateHelper.refreshFlagsEnabled) {
                PendingRefreshFlag.setPending(true);
                PendingReloadFlag.setPending(true);
            }
            if (SignStateHelper.refreshEventEnabled) {
                EventBus.getDefault().post(new RefreshEvent());
            }
            StringDecoder.decode("");
            return true;
        }


        if (routePattern.equals(StringDecoder.decode(""))) {

            ModeSwitcher.start(true);

            return true;
        }

        if (routePattern.equals(StringDecoder.decode(""))) {

            ModeSwitcher.stop();

            return true;
        }


        if (routePattern.equals(StringDecoder.decode(""))) {

            // The status bar height is stored as a decimal string, for example 84 becomes "84".
            AdCoreHelper.setParam(StringDecoder.decode(""), String.valueOf(StatusBarHelper.getStatusBarHeight(context.getResources())));

            return true;
        }


        if (routePattern.equals(StringDecoder.decode(""))) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) Utils.getApp().getApplicationContext()
                    .getSystemService(StringDecoder.decode(""));
            // getRealMetrics reports the full display size, including system bar areas, unlike the
            // getMetrics call used for the overlay.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            int screenWidthPx = displayMetrics.widthPixels;
            int screenHeightPx = displayMetrics.heightPixels;
            // Density comes from the context's resources rather than from the real metrics; a 1080
            // by 2400 screen at density 2.75 is stored as two integers and one float.
            float screenDensity = context.getResources().getDisplayMetrics().density;
            JSONObject screenInfo = new JSONObject();
            try {
                // 使用实际的屏幕宽度和高度（像素）
                screenInfo.put(StringDecoder.decode(""), screenWidthPx);
                screenInfo.put(StringDecoder.decode(""), screenHeightPx);
                screenInfo.put(StringDecoder.decode(""), screenDensity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StringDecoder.decode("");
            String screenInfoMessage = StringDecoder.decode("") + screenInfo.toString();
            // The metrics are stored as the object's JSON text; a failed put only omits that
            // entry.
            AdCoreHelper.setParam(StringDecoder.decode(""), screenInfo.toString());

            return true;
        }

        return false;
    }
}
