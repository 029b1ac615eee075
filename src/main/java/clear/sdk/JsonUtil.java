package clear.sdk;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts a text field into a JSON report, leaving empty texts out.
 */
public class JsonUtil {
    public static void putField(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }
}
