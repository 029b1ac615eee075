package cn.zenbedex.android.core.env;

import cn.zenbedex.android.net.annotation.CodeMarker;
import cn.zenbedex.android.core.probe.ProbeTarget;
import cn.zenbedex.android.runtime.config.RuntimeConfig;
import cn.zenbedex.android.shell.common.DeviceInfo;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoCollector {
    public static final String NAME_A = decode("2f2f213e3f2a3232", 'f');

    public static final String NAME_B = decode("28565f554c4a5156", 18);

    private static final List BASE_CODES = Arrays.asList(
            new Integer[]{214, 10, 11, 12, 13, 67, 27, 69, 79, 90,
                    86, 91, 101, 102, 103, 206, 49, 36, 80, 50, 39, 199, 26, 92}
    );

    private static final List EXTENDED_CODES = Arrays.asList(
            new Integer[]{126, 213, 121, 88, 72, 73, 70, 66, 145, 33, 207, 58, 123, 57, 25, 98, 87, 107, 128, 106, 132, 108, 64, 212, 47, 74, 127, 93, 22, 24, 220, 221}
    );

    // Hex-decodes the string, then undoes a chained XOR keyed by the given value.
    private static String decode(String hex, int key) {
        try {
            byte[] buf = new byte[hex.length() / 2];
            char[] ch = hex.toCharArray();
            for (int i = 0; i < buf.length; i++) {
                // Only lowercase hex digits are recognised. An uppercase digit makes indexOf
                // return -1, which corrupts that byte, and an odd trailing character is dropped.
                buf[i] = (byte) ("0123456789abcdef".indexOf(ch[i * 2]) << 4 | "0123456789abcdef".indexOf(ch[i * 2 + 1]));
            }
            byte k = (byte) (key ^ 0x45);
            // The first byte needs only this fixed mask; each later byte is unmixed using the byte
            // decoded before it, so one wrong input byte garbles everything after it.
            buf[0] = (byte) (buf[0] ^ 0x4c);
            byte b = buf[0];
            for (int j = 1; j < buf.length; j++) {
                buf[j] = (byte) (b ^ buf[j] ^ k);
                b = buf[j];
            }
            return new String(buf, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Empty input fails on buf[0] and also lands here, so decoding never throws.
            return "";
        }
    }

    public static void probe(ProbeTarget target, String entry, List exclude) throws IllegalAccessException {
        HashSet set = new HashSet();
        List<Integer> codes = BASE_CODES;
        // Extended codes join the withheld set only in mode 1; the set is consulted only when the
        // entry matches.
        if (RuntimeConfig.SDK_MODE == 1)
            set.addAll(EXTENDED_CODES);
        set.addAll(codes);
        HelperJNI.dispatch(35, new Object[]{entry});
        // On a mismatch every enabled report is dispatched; on a match codes in the set are
        // withheld.
        boolean entryMatches = true;
        if (!decode("28232a20393f2423", 103).equals(entry))
            entryMatches = false;
        Object deviceId = null;
        long nameA = 0L;
        long nameB = 0L;
        for (Field f : target.getClass().getDeclaredFields()) {
            if (f.isAnnotationPresent(CodeMarker.class)) {
                f.setAccessible(true);
                CodeMarker marker = f.getAnnotation(CodeMarker.class);
                int code = (marker != null) ? marker.value() : 0;
                if (code < 0 || (exclude != null && exclude.contains(Integer.valueOf(code)))) continue;
                // The cast throws if a marked field holds anything but a report.
                ProbeTarget.ProbeReport stored = (ProbeTarget.ProbeReport) f.get(target);
                if (stored != null) {
                    ProbeTarget.ProbeReport report = ProbeTarget.ProbeReport.from(stored);
                    // Code 51 is only combined with code 42 after the loop, never sent on its own.
                    if (code == 51 && report.data instanceof Long) {
                        nameB = ((Long) report.data).longValue();
                        deviceId = report.data;
                        continue;
                    }
                    // Code 42 is still dispatched below as usual; its value is also kept for the
                    // combined code 51.
                    if (code == 42 && report.data instanceof Long)
                        nameA = ((Long) report.data).longValue();
                    if (report.data != null && !"".equals(report.data) &&
                            !decode("1738", 123).equals(report.data)
                            && !decode("375d", 30).equals(report.data)) {
                        if (report.enabled) {
                            if (!entryMatches) {
                                HelperJNI.dispatch(36, new Object[]{Integer.valueOf(code), report.data});
                            } else if (!set.contains(Integer.valueOf(code))) {
                                HelperJNI.dispatch(36, new Object[]{Integer.valueOf(code), report.data});
                            }
                        } else if (report.payload != null) {
                            HelperJNI.dispatch(36, new Object[]{Integer.valueOf(code), report.payload});
                        }
                    }
                }
            }
        }
        // Code 51 goes out only combined, e.g. 42=12, 51=10 sends 6; if 42 is zero or absent, 51
        // is dropped.
        if (nameA != 0L && deviceId != null)
            HelperJNI.dispatch(36, new Object[]{Integer.valueOf(51), Long.valueOf(nameA ^ nameB)});
        if (!entryMatches) {
            String nameA_ = DeviceInfo.getDeviceInfo(cn.zenbedex.android.bugly.ContextHolder.getContext(), System.currentTimeMillis());
            if (!ProbeUtils.isBlank(nameA_) && !decode("1753", 16).equals(nameA_)) {
                JSONObject nameB_ = new JSONObject();
                try {
                    nameB_.put(decode("23282f3e24", 118), nameA_);
                } catch (JSONException e) {
                }
                ProbeTarget.ProbeReport report = new ProbeTarget.ProbeReport();
                report.enabled = true;
                report.type = 2;
                report.data = nameB_.toString();
                // Code 199 is in the base set, but this path runs only on a mismatch, so the set
                // never withholds it.
                HelperJNI.dispatch(36, new Object[]{Integer.valueOf(199), report.data});
            }
        }
    }
}
