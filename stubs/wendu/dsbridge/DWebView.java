/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, not served): a WebView whose page calls the
 * @JavascriptInterface methods of objects added under a namespace, through one bridge object
 * "_dsbridge": call("namespace.method", "{\"data\":..., \"_dscbstub\":\"cb\"}") runs the method
 * with the data, and answers {"code":0,"data":result} at once, or later through the page's
 * function cb when the method takes a CompletionHandler. An unknown method answers code -1.
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> namespaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptInterface(Object object) {
        addJavascriptInterface(object, "");
    }

    /** DSBridge 2.x name of {@link #addJavascriptInterface(Object)}. */
    public void setJavascriptInterface(Object object) {
        addJavascriptInterface(object, "");
    }

    @Override
    public void addJavascriptInterface(Object object, String namespace) {
        namespaces.put(namespace == null ? "" : namespace, object);
    }

    /** Runs a call from the page; public for the page's bridge object. */
    public String call(String fullName, String argJson) {
        int dot = fullName.lastIndexOf('.');
        Object target = namespaces.get(dot < 0 ? "" : fullName.substring(0, dot));
        String name = fullName.substring(dot + 1);
        try {
            JSONObject args = new JSONObject(argJson == null ? "{}" : argJson);
            Object data = args.opt("data");
            String callback = args.optString("_dscbstub", null);
            if (target != null) {
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = m.getParameterTypes();
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        m.invoke(target, data, (CompletionHandler<Object>) value -> answer(callback, value));
                        return result(0, "");
                    }
                    if (types.length == 1) {
                        return result(0, m.invoke(target, data));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result(-1, "");
    }

    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        String js = callback + "(" + JSONObject.quote(result(0, value)) + ")";
        mainHandler.post(() -> evaluateJavascript(js, null));
    }

    private static String result(int code, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("data", data == null ? "" : data);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private final class Bridge {
        @JavascriptInterface
        public String call(String method, String argJson) {
            return DWebView.this.call(method, argJson);
        }
    }
}
