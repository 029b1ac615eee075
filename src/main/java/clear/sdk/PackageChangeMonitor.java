/*
 * Keeps one process-wide monitor that listens for package broadcasts and updates optional caches
 * of ApplicationInfo and PackageInfo keyed by package name. The broadcast receiver calls
 * removePackage or addPackage, and fetch reads the PackageInfo cache, all under cacheLock. When a
 * cache map is null, updates to it are skipped and fetch asks the PackageManager directly.
 */
package clear.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.step_obraren.StringDecoder;

import java.util.HashMap;

public class PackageChangeMonitor implements PackageInfoHelper.PackageInfoProvider
{
    /**
     * Created once by getInstance under the class lock.
     */
    private static PackageChangeMonitor packageChangeMonitor;
    private final Context appContext;
    /**
     * Guards both maps, because the receiver callback and fetch callers may use them from
     * different threads.
     */
    private final Object cacheLock = new Object();
    
    private HashMap<String, ApplicationInfo> applicationInfoCache;
    private HashMap<String, PackageInfo> packageInfoCache;
    private final BroadcastReceiver packageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Reports the broadcast to the analytics helper before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            try
            {
                Uri uri = intent.getData();
                // For a package URI the scheme-specific part is the package name; a missing URI or
                // name ignores the broadcast.
                String packName = (uri != null ? uri.getSchemeSpecificPart() : null);
                if (!TextUtils.isEmpty(packName))
                {
                    // For this one action a boolean extra decides whether the entry is dropped or
                    // refreshed; every other registered action refreshes it.
                    if (StringDecoder.decode("").equals(intent.getAction()))
                    {
                        if (!intent.getBooleanExtra(StringDecoder.decode(""), false))
                        {
                            removePackage(packName);
                        }
                        else
                        {
                            addPackage(packName);
                        }
                    }
                    else
                    {
                        addPackage(packName);
                    }
                }
            }
            catch (Throwable e)
            {
                // Errors are printed and dropped so the callback never throws.
                e.printStackTrace();
            }
        }
    };
    
    private PackageChangeMonitor(Context context)
    {
        this.appContext = context;
        try
        {
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addAction(StringDecoder.decode(""));
            filter.addDataScheme(StringDecoder.decode(""));
            // Registration failures are swallowed, leaving the monitor without updates while
            // getInstance still returns it.
            SdkUtils.registerReceiverQuietly(context, packageReceiver, filter);
        }
        catch (Throwable t)
        {}
    }
    
    public static PackageChangeMonitor getInstance(Context context)
    {
        // Only the first caller's context is kept; later contexts are ignored.
        synchronized (PackageChangeMonitor.class)
        {
            if (packageChangeMonitor == null)
            { packageChangeMonitor = new PackageChangeMonitor(context); }
            return packageChangeMonitor;
        }
    }
    
    private final void removePackage(String packageName)
    {
        synchronized (cacheLock)
        {
            if (applicationInfoCache != null)
            { applicationInfoCache.remove(packageName); }
            if (packageInfoCache != null)
            { packageInfoCache.remove(packageName); }
        }
    }
    
    private final void addPackage(String packageName)
    {
        synchronized (cacheLock)
        {
            try
            {
                if (applicationInfoCache != null)
                {
                    // Looked up with flags 0, matching the only case fetch serves from the cache.
                    ApplicationInfo appInfo =
                        appContext.getPackageManager().getApplicationInfo(packageName, 0);
                    if (appInfo != null)
                    { applicationInfoCache.put(packageName, appInfo); }
                }
                if (packageInfoCache != null)
                {
                    PackageInfo packageInfo =
                        appContext.getPackageManager().getPackageInfo(packageName, 0);
                    if (packageInfo != null)
                    { packageInfoCache.put(packageName, packageInfo); }
                }
            }
            catch (Throwable tt)
            {
                tt.getMessage();
            }
        }
    }
    
    @Override
    public PackageInfo fetch(PackageManager packageManager, String packageName, int flags)
        throws PackageManager.NameNotFoundException
    {
        synchronized (cacheLock)
        {
            PackageInfo packageInfo = null;
            // Cached entries were fetched with flags 0, so only that request can be answered from
            // the cache; any other flags go to the PackageManager.
            if (flags == 0)
            {
                packageInfo = (packageInfoCache != null ? packageInfoCache.get(packageName) : null);
                if (packageInfo != null)
                { return packageInfo; }
            }
            // The result is not cached, and NameNotFoundException propagates to the caller; the
            // lock stays held during this call.
            packageInfo = packageManager.getPackageInfo(packageName, flags);
            return packageInfo;
        }
    }
}
