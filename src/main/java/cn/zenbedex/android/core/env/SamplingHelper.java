package cn.zenbedex.android.core.env;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.device.crypto.HashUtils;
import cn.zenbedex.android.storage.prefs.SettingStore;

import java.security.SecureRandom;
import java.util.Locale;

public class SamplingHelper {

    private static final String PREFIX = decode("4a00595e5e5b1712070b0d", 6);

    /**
     * A rate of 0 never samples and 100 always does, because the draw runs from 0 to 99.
     */
    public static boolean isSampled(Context context, String type) {
        int rate = getSampleRate(context, type);
        return sample(rate);
    }

    /**
     * The stored value is a hex timestamp, a separator and a decimal rate, as written by save.
     * Missing, malformed or day-old entries give 0.
     */
    public static int getSampleRate(Context context, String type) {
        String result = SettingStore.read(context, buildKey(type), "");
        if (TextUtils.isEmpty(result)) {
            return 0;
        }
        if (result.contains(decode("1a2a", 60))) {
            int index = result.indexOf(decode("1a72", 100));
            // The rate text starts two characters after the separator index.
            String rateStr = result.substring(index + 2);
            String timeStr = result.substring(0, index);
            long timestamp = 0;
            int rate = 0;
            try {
                timestamp = Long.parseLong(timeStr, 16);
                rate = Integer.parseInt(rateStr);
            } catch (Exception e) {
            }
            // 86,400,000 ms is 24 hours. If parsing failed, the timestamp stays 0, so the entry
            // counts as expired.
            if (System.currentTimeMillis() - timestamp > 86400_000) {
                return 0;
            }
            return rate;
        }
        return 0;
    }

    private static String buildKey(String type) {
        return decode("4a055c5b5b5e1217020e084a", 3) + HashUtils.digestString(type);
    }

    private static String decode(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[i * 2]) << 4 | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) (key ^ 22);
            bytes[0] = (byte) (bytes[0] ^ 62);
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

    public static void save(Context context, String type, long currentTimeMillis, int rate) {
        // The timestamp is written in hex so getSampleRate can parse it with radix 16. Locale.US
        // keeps the rate in ASCII digits.
        SettingStore.write(context, buildKey(type), String.format(Locale.US, decode("1b5e5f080949", 30), Long.toHexString(currentTimeMillis), rate));
    }

    private static boolean sample(float rate) {
        // For example, rate 30 returns true for draws 0 to 29, about 30% of calls.
        return new SecureRandom().nextInt(100) < rate;
    }
}
