package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.io.File;

/**
 * Sends JSON requests to one function of the app's server ({@link #getFunName()}) through Volley
 * and hands on the data of its answer.
 */
public abstract class BaseNetController {
    private static RequestQueue requestQueue;
    protected final Context mContext;

    protected BaseNetController(Context context) {
        this.mContext = context.getApplicationContext();
    }

    protected abstract String getFunName();

    /** The address of a path under this controller's function. */
    protected String getUrl(String... paths) {
        StringBuilder path = new StringBuilder(getFunName());
        for (String p : paths) {
            path.append('/').append(p);
        }
        return NetSeverUtils.getWebUrl(path.toString());
    }

    protected RequestBuilder requestBuilder() {
        return new RequestBuilder(mContext);
    }

    private static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            // Built here rather than by Volley.newRequestQueue, which also names the Apache HTTP
            // client that Android 9 and later no longer carry.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public static class RequestBuilder {
        private final Context context;
        private String url;
        private JSONObject json;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        private int method = Request.Method.POST;

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public RequestBuilder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public RequestBuilder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public RequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        /** The server answers {"code", "msg", "data"}: code 0 hands data to Success, any other code fails. */
        public NetRequest build() {
            JSONObject body = method == Request.Method.GET ? null : json;
            Response.Listener<JSONObject> unwrap = answer -> {
                if (answer.optInt("code", -1) != 0) {
                    if (fail != null) fail.onErrorResponse(new VolleyError(answer.optString("msg")));
                } else if (success != null) {
                    JSONObject data = answer.optJSONObject("data");
                    success.onResponse(data != null ? data : new JSONObject());
                }
            };
            return new NetRequest(context, new JsonObjectRequest(method, url, body, unwrap, fail));
        }
    }

    public static class NetRequest {
        private final Context context;
        private final JsonObjectRequest request;

        NetRequest(Context context, JsonObjectRequest request) {
            this.context = context;
            this.request = request;
        }

        public void request() {
            queue(context).add(request);
        }
    }
}
