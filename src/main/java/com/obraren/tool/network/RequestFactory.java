package com.obraren.tool.network;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the server's addresses and the parameters that every request carries. The server's
 * base address is the system property {@value #SERVER_PROPERTY}, else {@link #DEFAULT_SERVER}.
 */
public final class RequestFactory {

    public static final String SERVER_PROPERTY = "tool.server.url";
    public static final String DEFAULT_SERVER = "http://localhost:8080/";

    private static volatile String token = "";

    private RequestFactory() {
    }

    public static String buildUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        String base = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (!base.endsWith("/")) base += "/";
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static String url(String path) {
        return buildUrl(path);
    }

    public static String build(String path) {
        return buildUrl(path);
    }

    public static NetworkClient.Request buildRequest(String path) {
        return NetworkClient.post(buildUrl(path));
    }

    public static void setToken(String value) {
        token = value == null ? "" : value;
    }

    /** The device and app head ("phead") that the server reads with each request. */
    public static JSONObject buildHead(Context context) {
        JSONObject head = new JSONObject();
        try {
            head.put("pkg", context.getPackageName());
            head.put("appVersion", AppUtils.getAppVersionName());
            head.put("appVersionCode", AppUtils.getAppVersionCode());
            head.put("os", "android");
            head.put("osVersion", Build.VERSION.SDK_INT);
            head.put("brand", Build.BRAND);
            head.put("model", Build.MODEL);
            head.put("token", token);
            head.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // all values are finite
        }
        return head;
    }

    /** The parameters common to all requests: the head. */
    public static JSONObject buildCommonParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("phead", buildHead(context));
        } catch (JSONException ignored) {
            // the key is set
        }
        return params;
    }
}
