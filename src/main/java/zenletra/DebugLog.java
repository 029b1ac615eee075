package zenletra;

import android.os.Bundle;

public final class DebugLog {
    public static final String TAG = StringDecoder.decode("[uErrns");
    private static final String PRIVATE_TAG = StringDecoder.decode("{iongu`hodwr");
    public static boolean enabled;

    public static void logException(Throwable e) {
        if (enabled) {
            StringBuilder sb = new StringBuilder(StringDecoder.decode("Dycepuhno!-,?!") + e.getClass().getSimpleName() + StringDecoder.decode("!,-> ") + e.getMessage() + StringDecoder.decode("\u000b\b"));
            StackTraceElement[] trace = e.getStackTrace();
            if (trace != null && trace.length > 0) {
                for (int i = 0; i < trace.length; i++) {
                    sb.append(trace[i]);
                    if (i != trace.length - 1) {
                        sb.append(StringDecoder.decode("\u000b\b"));
                    }
                }
            }
            logMessage(sb.toString());
        }
    }

    public static void logMessage(Object... messages) {
        if (enabled && messages.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < messages.length; i++) {
                if (messages[i] == null || !(messages[i] instanceof DispatchResult)) {
                    sb.append(messages[i] == null ? StringDecoder.decode("otll") : messages[i]);
                } else {
                    sb.append(StringDecoder.decode("\u5e6d\u53f1\u8558\u9bee\uef5b") + ((DispatchResult) messages[i]).toString());
                }
                sb.append(StringDecoder.decode("!"));
            }
            // The message parts are built but not written anywhere.
            if (sb.length() < 2000) {
                StringDecoder.decode("{iongu`hodwr");
                sb.toString();
                StringDecoder.decode("[uErrns");
                sb.toString();
            } else {
                int part = 0;
                int endIndex;
                for (int count = 0; count < sb.length(); count = endIndex) {
                    endIndex = count + 2000;
                    if (endIndex > sb.length()) {
                        endIndex = sb.length();
                    }
                    String longMsg = sb.substring(count, endIndex);
                    StringDecoder.decode("{iongu`hodwr");
                    String firstLine = StringDecoder.decode("\u000b\b[") + part + StringDecoder.decode("\\,->\t") + longMsg;
                    StringDecoder.decode("[uErrns");
                    String secondLine = StringDecoder.decode("\u000b\b[") + part + StringDecoder.decode("\\,->\t") + longMsg;
                    part++;
                }
            }
        }
    }

    private static String bundleToString(Object o) {
        if (!(o instanceof Bundle)) {
            return null;
        }
        Bundle bundle = (Bundle) o;
        StringBuilder sb = new StringBuilder(StringDecoder.decode("Z"));
        for (String key : bundle.keySet()) {
            sb.append(key + StringDecoder.decode(";") + bundle.get(key));
            sb.append(StringDecoder.decode("-"));
        }
        sb.append(StringDecoder.decode("\\"));
        return sb.toString();
    }

    public static void logObjects(Object... messages) {
        if (enabled && messages.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < messages.length; i++) {
                sb.append(messages[i] == null ? StringDecoder.decode("otll") : messages[i]);
                if (messages[i] instanceof Bundle) {
                    sb.append(bundleToString(messages[i]));
                }
                sb.append(StringDecoder.decode("!"));
            }
            // The message parts are built but not written anywhere.
            if (sb.length() < 2000) {
                StringDecoder.decode("{iongu`hodwr");
                sb.toString();
            } else {
                int part = 0;
                int endIndex;
                for (int count = 0; count < sb.length(); count = endIndex) {
                    endIndex = count + 2000;
                    if (endIndex > sb.length()) {
                        endIndex = sb.length();
                    }
                    String longMsg = sb.substring(count, endIndex);
                    StringDecoder.decode("{iongu`hodwr");
                    String line = StringDecoder.decode("\u000b\b[") + part + StringDecoder.decode("\\,->\t") + longMsg;
                    part++;
                }
            }
        }
    }
}
