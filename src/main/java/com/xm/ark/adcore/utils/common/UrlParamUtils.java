package com.xm.ark.adcore.utils.common;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Appends query parameters to a url; parameters without a value are left out.
 */
public final class UrlParamUtils {
    private UrlParamUtils() {
    }

    public static String addParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
