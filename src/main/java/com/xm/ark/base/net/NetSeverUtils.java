package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import com.obraren.tool.network.RequestFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Addresses on the app's server, and the common head that requests carry.
 */
public final class NetSeverUtils {
    private NetSeverUtils() {
    }

    public static String getWebUrl(String path) {
        return RequestFactory.buildUrl(path);
    }

    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put("pkgName", context.getPackageName());
            phead.put("versionName", com.blankj.utilcode.util.AppUtils.getAppVersionName());
            phead.put("sysVersion", Build.VERSION.RELEASE);
            phead.put("phoneModel", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return phead;
    }
}
