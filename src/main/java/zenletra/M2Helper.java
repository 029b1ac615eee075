/*
 * Static access point for an M2 string: getM2 passes the stored context and class loader to
 * M2Provider and returns what it gives, or an empty string when that throws an Exception. The
 * static block starts with an empty tag, an AtomicBoolean initialization flag set to false and
 * logging off.
 */
package zenletra;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class M2Helper {
    private static ClassLoader classLoader;
    private static Context context;
    private static boolean debug;
    private static volatile AtomicBoolean initialized;
    private static boolean loggable;
    public static String tag;
    
    static {
        M2Helper.tag = "";
        M2Helper.initialized = new AtomicBoolean(false);
        M2Helper.loggable = false;
    }
    
    public static String getM2() {
        if (M2Helper.debug) {
            final StringBuilder sb = new StringBuilder();
            sb.append(M2Helper.tag);
            sb.append(" : ");
            sb.append("getM2");
            sb.toString();
        }
        String s;
        try {
            // Any Exception from the lookup or from the provider's getM2 ends in the catch below,
            // so callers receive "" instead of an error.
            s = M2Provider.get(M2Helper.context, M2Helper.classLoader).getM2();
        }
        catch (Exception ex) {
            if (M2Helper.debug) {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append(M2Helper.tag);
                sb2.append(" : ");
                sb2.append("getM2");
                sb2.append(" error: ");
                sb2.append(ex);
            }
            s = "";
        }
        return s;
    }
    
    public static boolean isDebug() {
        return M2Helper.debug;
    }
}
