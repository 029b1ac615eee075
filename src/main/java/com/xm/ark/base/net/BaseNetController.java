package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Sends JSON requests to one function of the app's server ({@link #getFunName()}) through Volley.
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
            requestQueue = Volley.newRequestQueue(context);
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

        public NetRequest build() {
            JSONObject body = method == Request.Method.GET ? null : json;
            return new NetRequest(context, new JsonObjectRequest(method, url, body, success, fail));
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
