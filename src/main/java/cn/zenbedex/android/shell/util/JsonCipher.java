package cn.zenbedex.android.shell.util;

import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.device.crypto.AesCipher;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Seals the fingerprint JSON with the SDK key: AES, then Base64. Without a key the JSON text goes
 * as it is.
 */
public class JsonCipher {

    public static String encrypt(JSONObject json, String key) {
        String text = json.toString();
        if (TextUtils.isEmpty(key)) {
            return text;
        }
        byte[] sealed = AesCipher.encrypt(text.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8));
        return sealed == null ? text : Base64.encodeToString(sealed, Base64.NO_WRAP);
    }
}
