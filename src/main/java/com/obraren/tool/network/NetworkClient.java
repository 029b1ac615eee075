package com.obraren.tool.network;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.BackgroundExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * The client of the app's server. Each request sends the common parameters (RequestFactory)
 * with its own as a JSON body, and reads the answer's envelope {"code", "msg", "data"}: code 0
 * hands data, converted to the IResponse's type argument (see convert), to onSuccess on the main
 * thread; any other code, an HTTP error or no answer goes to onFailure(code, msg).
 */
public final class NetworkClient {

    /** The envelope's code for success. */
    public static final int CODE_OK = 0;
    /** onFailure's code when no envelope came back (no connection, HTTP error without body). */
    public static final String CODE_NETWORK = "-1";
    /** onFailure's code when the answer could not be read. */
    public static final String CODE_PARSE = "-2";

    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NetworkClient() {
    }

    public static Request post(String url) {
        return new Request("POST", url);
    }

    public static Request get(String url) {
        return new Request("GET", url);
    }

    public static Request request(String url) {
        return post(url);
    }

    public static Request newRequest(String url) {
        return post(url);
    }

    public static <T> Request create(String url) {
        return post(url);
    }

    public static Request newCall(Request request) {
        return request;
    }

    /** One request being built; execute (also named enqueue, request, send) sends it. */
    public static final class Request {
        private final String method;
        private final String url;
        private final JSONObject params = new JSONObject();

        Request(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Request addParam(String key, Object value) {
            try {
                params.put(key, value);
            } catch (JSONException ignored) {
                // a non-finite number: left out
            }
            return this;
        }

        public Request param(String key, Object value) {
            return addParam(key, value);
        }

        public <T> void execute(IResponse<T> response) {
            JSONObject body = null;
            if (!"GET".equals(method)) {
                body = RequestFactory.buildCommonParams(Utils.getApp());
                try {
                    for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        body.put(key, params.get(key));
                    }
                } catch (JSONException ignored) {
                    // keys come from params itself
                }
            }
            String sent = body == null ? null : body.toString();
            BackgroundExecutor.execute(() -> {
                String code = CODE_NETWORK;
                String text;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod(method);
                    if (sent != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(sent.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int status = connection.getResponseCode();
                    if (status / 100 != 2) {
                        code = String.valueOf(status);
                        throw new IOException(connection.getResponseMessage());
                    }
                    try (InputStream in = connection.getInputStream()) {
                        text = read(in);
                    }
                } catch (IOException e) {
                    String failure = code;
                    MAIN.post(() -> response.onFailure(failure, String.valueOf(e.getMessage())));
                    return;
                }
                MAIN.post(() -> deliver(text, response));
            });
        }

        public <T> void enqueue(IResponse<T> response) {
            execute(response);
        }

        public <T> void request(IResponse<T> response) {
            execute(response);
        }

        public <T> void send(IResponse<T> response) {
            execute(response);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    @SuppressWarnings("unchecked")
    static <T> void deliver(String text, IResponse<T> response) {
        T data;
        try {
            JSONObject answer = new JSONObject(text);
            int code = answer.getInt("code");
            if (code != CODE_OK) {
                response.onFailure(String.valueOf(code), answer.optString("msg"));
                return;
            }
            data = (T) convert(answer.opt("data"), dataType(response));
        } catch (Exception e) {
            response.onFailure(CODE_PARSE, String.valueOf(e.getMessage()));
            return;
        }
        response.onSuccess(data);
    }

    /** The type argument that the response's class gives IResponse; null when it implements it raw. */
    static Type dataType(IResponse<?> response) {
        for (Class<?> c = response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type == IResponse.class) return null;
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
                }
            }
        }
        return null;
    }

    /**
     * data as read (org.json) for a raw IResponse; fastjson's JSONObject, JSONArray or value for
     * Object; else data converted to the type.
     */
    static Object convert(Object data, Type type) throws JSONException {
        if (data == null || data == JSONObject.NULL) return null;
        if (type == null) return data;
        if (type == JSONObject.class) return data instanceof JSONObject ? data : new JSONObject(data.toString());
        if (type == JSONArray.class) return data instanceof JSONArray ? data : new JSONArray(data.toString());
        if (type == String.class && data instanceof String) return data;
        String json = data instanceof String ? JSONObject.quote((String) data) : data.toString();
        return type == Object.class ? JSON.parse(json) : GSON.fromJson(json, type);
    }
}
