package cn.zenbedex.android.core.env;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class MethodDescriber {
    /**
     * Each hex pair becomes one byte. Later bytes are unmasked with both the key-derived mask and
     * the previous decoded byte, so decoding must run left to right. Any failure yields an empty
     * string.
     */
    private static String decode(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1+ 1 - 1]));
            }
            byte mask = (byte) (key ^ 100);
            bytes[0] = (byte) (bytes[0] ^ 125);
            byte previous = bytes[0];
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ mask ^ previous);
                previous = bytes[i];
            }
            String result = new String(bytes, "UTF-8");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Joins the declaring class name, the method name and the generic parameter types with fixed
     * separators.
     */
    public static String describe(Method paramMethod) {
        StringBuilder name = new StringBuilder();
        Type[] params = paramMethod.getGenericParameterTypes();
        name.append(paramMethod.getDeclaringClass().getName());
        name.append(decode("53", 41));
        name.append(paramMethod.getName());
        name.append(decode("55", 9));
        for (Type paramType : params) {
            name.append(paramType.toString());
            name.append(decode("51", 12));
        }
        // Each parameter leaves a one-character separator after it. The last one is dropped so
        // that none follows the final parameter.
        if (params.length > 0 && name.toString().length() >= 1) {
            name.delete(name.length() - 1, name.length());
        }
        name.append(decode("54", 1));
        return name.toString();
    }
}
