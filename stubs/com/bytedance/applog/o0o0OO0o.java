/*
 * Stand-in for the AppLog SDK's picker encoders (com.bytedance.applog, not served; the callers'
 * names): a view record as JSON, a page with its child records, a screenshot as Base64 JPEG.
 */
package com.bytedance.applog;

import android.graphics.Bitmap;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

public final class o0o0OO0o {
    private o0o0OO0o() {
    }

    /** A page record with all its descendants. */
    public static JSONObject oOoOoo0O(FileLister page) throws JSONException {
        JSONObject json = O0000O00(page);
        JSONArray children = new JSONArray();
        for (FileLister child : page.children) {
            children.put(oOoOoo0O(child));
        }
        return json.put("children", children);
    }

    /** One view record. */
    public static JSONObject O0000O00(FileLister view) throws JSONException {
        JSONArray frame = new JSONArray().put(view.location[0]).put(view.location[1]).put(view.width).put(view.height);
        return new JSONObject().put("name", view.name).put("path", view.path).put("frame", frame);
    }

    /** The bitmap as Base64 JPEG text, null without a bitmap. */
    public static String o0ooO0oO(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
