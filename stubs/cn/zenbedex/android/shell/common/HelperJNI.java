package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the SDK's native library (JNI bridge), which is not in the tree and not served by
 * any registry. It answers the codes the Java side calls with plain Java, so that code runs:
 * 2 passes a new id through, 3 gives a device-bound key for a slot, 21 takes the app context,
 * 25 the user id, 34 the exposed-file list (none found here), 47 a value not handed out before,
 * 51 notes a package; invoke 43 calls the handler's method by name, 44 clears, 48 puts, 49 gets;
 * dispatch 35 starts a report, 36 adds a (code, value) pair.
 */
public class HelperJNI {

    private static final Map<Object, Object> store = new ConcurrentHashMap<>();
    private static final Map<Object, Object> reports = new ConcurrentHashMap<>();
    private static final AtomicLong sequence = new AtomicLong();
    private static volatile Context context;
    private static volatile String lastPackage;

    public static Object ₵¢₲₵₲₵₲₵₵₵₲¢¢(int code, Object[] args) {
        switch (code) {
            case 2:
                return args[0];
            case 3:
                return sha256(Build.FINGERPRINT + "#" + args[0]).substring(0, 16);
            case 21:
                context = (Context) args[0];
                return null;
            case 25:
                return String.valueOf(Process.myUid() / 100000);
            case 34:
                return "";
            case 47:
                return args[0] + ":" + sequence.incrementAndGet();
            case 51:
                lastPackage = (String) args[0];
                return null;
            default:
                return null;
        }
    }

    public static Object invoke(int code, Object[] args) {
        switch (code) {
            case 43:
                try {
                    Method m = ((Class<?>) args[2]).getMethod((String) args[3]);
                    return m.invoke(args[1]);
                } catch (Exception e) {
                    return null;
                }
            case 44:
                store.clear();
                return null;
            case 48:
                store.put(args[0], args[1]);
                return true;
            case 49:
                return store.get(args[0]);
            default:
                return null;
        }
    }

    public static Object dispatch(int code, Object[] args) {
        if (code == 35) {
            reports.clear();
        } else if (code == 36) {
            reports.put(args[0], args[1]);
        }
        return null;
    }

    private static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
