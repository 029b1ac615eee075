/*
 * Decodes Base64 text with the platform's DEFAULT flags into a string in the default charset; null
 * or empty input returns "" without decoding.
 */
package zenletra.sdk;

import android.text.TextUtils;
import android.util.Base64;

/**
 * Base64 的工具类。
 *
 */
public final class Base64Utils {

    /**
     *把Base64编码的字符串解码为字符串。
     *
     * @param base64 Base64编码的字符串
     * @return 解码后的字符串，输入为空时返回空字符串
     */
    public static String decode(String base64) {
        if (!TextUtils.isEmpty(base64)) {
            return new String(Base64.decode(base64, Base64.DEFAULT));
        }else{
            return "";
        }
    }
}
