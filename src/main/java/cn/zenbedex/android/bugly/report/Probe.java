package cn.zenbedex.android.bugly.report;

import cn.zenbedex.android.bugly.appinfo.AppInfo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Sends crash reports: send adds the app's key, version and key status as query parameters,
 * sendRaw posts the text alone. True only on HTTP 200.
 */
public class Probe {

    public static boolean send(String url, String content) {
        try {
            String query = "appKey=" + URLEncoder.encode(AppInfo.getAppKey(), "UTF-8")
                    + "&version=" + URLEncoder.encode(AppInfo.getVersionName(), "UTF-8")
                    + "&keyStatus=" + AppInfo.getKeyStatus();
            return post(url + (url.contains("?") ? "&" : "?") + query, content);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean sendRaw(String url, String content) {
        return post(url, content);
    }

    private static boolean post(String url, String content) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
