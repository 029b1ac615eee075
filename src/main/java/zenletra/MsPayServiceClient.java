/*
 * Reaches the "MsPayWrapper" service through a proxy looked up by SvcManager and held only weakly,
 * so the proxy may be collected and looked up again. Both public queries go through getPayService,
 * which reuses the proxy while its binder is alive and answers a ping. Each query turns any
 * failure into a fixed fallback value.
 */
package zenletra;

import android.content.Context;
import android.os.IBinder;

import com.qihoo360.i.SvcManager;
import com.qihoo360.mobilesafe.env.ZenleTraApp;

import java.lang.ref.WeakReference;

/**
 * Client for the "MsPayWrapper" service.
 */
public class MsPayServiceClient {
    private static WeakReference<IMsPayWrapper> payServiceRef = null;

    /**
     * A service reporting a version below 100 is treated as available without being asked; from
     * 100 up, its own answer is returned. No service or any exception gives false.
     */
    public static boolean isPayAvailable() {
        IMsPayWrapper payService = getPayService();
        if (payService != null) {
            try {
                if (payService.getVersion() >= 100) {
                    return payService.isAvailable();
                } else {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * -1 means the service could not be reached or the call threw.
     */
    public static int getPayStatus() {
        IMsPayWrapper payService = getPayService();
        if (payService != null) {
            try {
                return payService.getStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * The class lock stops concurrent callers from looking up and replacing the reference at the
     * same time.
     */
    private static IMsPayWrapper getPayService() {
        synchronized (MsPayServiceClient.class) {
            IMsPayWrapper payService = null;
            try {
                IMsPayWrapper cached = null;
                if (payServiceRef != null)
                    cached = payServiceRef.get();
                if (cached == null || !cached.asBinder().isBinderAlive()
                    || !cached.asBinder().pingBinder()) {
                    Context context = ZenleTraApp.getReinitializedContext();
                    IBinder svc = SvcManager.getService(context, "MsPayWrapper");
                    if (svc != null) {
                        cached = IMsPayWrapper.Stub.asInterface(svc);
                        payServiceRef = new WeakReference<IMsPayWrapper>(cached);
                    }
                }
                // only handed out when no step above failed
                payService = cached;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return payService;
        }
    }
}
