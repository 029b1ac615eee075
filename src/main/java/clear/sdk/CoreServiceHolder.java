/*
 * Lazily obtains one shared SdkService from SdkConfig2 and forwards calls to it, treating the
 * service as off whenever it is missing or reports inactive. fetchBytes, setEnabled and setMode go
 * through isEnabled first, so they reach the service only when it exists and is active, while
 * initialize only needs the service to exist and be authorized.
 */
package clear.sdk;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

import unnamed.SdkService;

public class CoreServiceHolder
{
    private static final ReentrantLock lock = new ReentrantLock();
    
    /**
     * Volatile so that the unlocked null check in getService sees a service stored by another
     * thread.
     */
    private static volatile SdkService service = null;
    
    public static boolean isEnabled()
    {
        SdkService service = getService();
        return (service != null ? service.isActive() : false);
    }
    
    public static byte[] fetchBytes(String identifier, int flag)
    {
        return (isEnabled() ? getService().fetchBytes(identifier, flag) : null);
    }
    
    private static SdkService getService()
    {
        // Double-checked creation: the outer check avoids locking once the service is set, and the
        // inner check stops a thread that waited on the lock from replacing a service another
        // thread just stored.
        if (service == null)
        {
            try
            {
                lock.lock();
                if (service == null)
                {
                    // If this throws, the catch leaves the field null, so the next call tries
                    // again.
                    service = SdkConfig2.getInstance().getNativeFuncs();
                }
            }
            catch (Throwable e)
            {}
            
            lock.unlock();
        }
        return service;
    }
    
    public static void setEnabled(boolean enabled)
    {
        if (isEnabled())
        { getService().setActive(enabled); }
    }
    
    public static void setMode(int mode)
    {
        if (isEnabled())
        { getService().setMode(mode); }
    }
    
    public static boolean initialize(Context appContext)
    {
        boolean initialized = false;
        
        SdkService service = getService();
        // The flag is passed to the service only when it reports authorized, and that same result
        // is returned.
        if (service != null && (initialized = service.isAuthorized()))
        {
            service.setFlag(SdkConfig2.flagSecond);
        }
        
        return initialized;
    }
    
    public static int getFlag()
    {
        return ((SdkConfig2.flagEleventh ? 1 : 0));
    }
}
