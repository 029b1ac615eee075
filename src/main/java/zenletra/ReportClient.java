/*
 * Sends report events to a service found through SvcManager under the name report_client.
 * getReportService fetches the binder lazily with double-checked locking on a volatile field, so
 * at most one lookup succeeds and is then reused; a failed lookup stores nothing and is tried
 * again on the next call.
 */
package zenletra;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.qihoo360.i.SvcManager;

public class ReportClient
{
    private static volatile IReportService reportService;
    
    public static boolean reportEvent(final Context context, final String s, final int n, final int n2) {
        final IReportService reportService = getReportService(context);
        if (reportService != null) {
            try {
                // Returns the service's own answer; a RemoteException gives false, and the cached
                // proxy is kept for later calls.
                return reportService.report(s, n, n2);
            }
            catch (RemoteException ex) {
                return false;
            }
        }
        return false;
    }
    
    private static IReportService getReportService(final Context context) {
        if (ReportClient.reportService == null) {
            synchronized (ReportClient.class) {
                // Re-checked inside the lock so a thread that waited does not repeat a lookup
                // another thread already finished.
                if (ReportClient.reportService != null) {
                    return ReportClient.reportService;
                }
                try {
                    final IBinder service = SvcManager.getService(context, "report_client");
                    if (service != null) {
                        ReportClient.reportService = IReportService.Stub.asInterface(service);
                    }
                }
                catch (Exception ex) {}
            }
        }
        return ReportClient.reportService;
    }
}
