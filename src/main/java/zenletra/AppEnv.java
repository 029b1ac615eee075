/*
 * Process-wide static holder for an application Context, a debug flag, a public Logger and an
 * initialization flag. markInitialized only ever sets the flag to true, and nothing in this class
 * sets it back.
 */
package zenletra;

import android.content.Context;

public final class AppEnv
{
    private static boolean debug;
    private static boolean initialized;
    public static Logger logger;
    private static Context appContext;
    
    public static void setContext(final Context appContext) {
        AppEnv.appContext = appContext;
    }
    
    public static boolean isInitialized() {
        return AppEnv.initialized;
    }
    
    public static Context getContext() {
        return AppEnv.appContext;
    }
    
    public static boolean isDebug() {
        return AppEnv.debug;
    }
    
    public static void markInitialized() {
        AppEnv.initialized = true;
    }
}
