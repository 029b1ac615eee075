package cn.zenbedex.android.engine;

import android.text.TextUtils;

import cn.zenbedex.android.identity.LogSink;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReport {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public long seventh;

    private DeviceReport(LogSink logSink,
                         long time) {
        first = logSink.getBody();
        second = logSink.getFooter();
        third = logSink.getDescription();
        fourth = logSink.getHeader();
        fifth = logSink.getTag();
        sixth = logSink.getContent();
        seventh = time;
    }

    /**
     * Only sixth and seventh are set; first through fifth stay null.
     */
    private DeviceReport(String str,
                         long time) {
        sixth = str;
        seventh = time;
    }

    static DeviceReport fromSink(LogSink logSink,
                                 long time) {
        return new DeviceReport(logSink, time);
    }

    static DeviceReport fromString(String str,
                                   long time) {
        return new DeviceReport(str, time);
    }

    // Decodes a hex string whose bytes are chained-XOR obfuscated with the given key.
    private static String decode(String s, int i) {
        try {
            char[] charArray = s.toCharArray();
            // An odd trailing hex digit is dropped.
            byte[] bArr = new byte[(s.length() / 2)];
            for (int i2 = 0; i2 < bArr.length; i2++) {
                bArr[i2] = (byte) (("0123456789abcdef".indexOf(charArray[i2 * 2]) << 4) | "0123456789abcdef".indexOf(charArray[(i2 * 2) + 1]));
            }
            byte b = (byte) (i ^ 59);
            // An empty input throws here; the catch then returns "".
            bArr[0] = (byte) (bArr[0] ^ 85);
            byte b2 = bArr[0];
            int i2 = 1;
            while (i2 < bArr.length) {
                // Each byte depends on the byte decoded before it, so this loop must run strictly
                // in order from index 1.
                bArr[i2] = (byte) ((bArr[i2] ^ b) ^ b2);
                b2 = bArr[i2];
                i2++;
            }

            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    boolean hasAnyValue() {
        return (first != null || second != null || third != null);
    }

    public JSONObject toJson() {
        // Callers get null both for an empty report and when a put fails.
        if (!isEmpty()) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(decode("3a2e282d", 27), first);
                jSONObject.put(decode("344f4742", 116), second);
                jSONObject.put(decode("237c6366", 80), third);
                jSONObject.put(decode("3702011d18", 41), fourth);
                jSONObject.put(decode("237377617a6661", 91), fifth);
                jSONObject.put(decode("38657b6d7f6b6f", 86), sixth);
                jSONObject.put(decode("2168717d53596972", 78), seventh);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put(decode("386c6868", 94), jSONObject);
                return jSONObject2;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            return null;
        }
        return null;
    }

    boolean isEmpty() {
        // Unlike hasAnyValue, a non-empty fifth or sixth also counts as content, so a report built
        // from a string alone is not empty; fourth and seventh are never checked.
        return (first == null && second == null && third == null && TextUtils.isEmpty(fifth) && TextUtils.isEmpty(sixth));
    }


}
