/*
 * Holds the IDUService proxy in a static field that is set when the service binds and cleared when
 * it disconnects or fails to convert.
 */
package cn.shuzilm.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DUConnection implements ServiceConnection {

    public static IDUService duService = null;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            duService = IDUService.Stub.asInterface(service);
            if (duService != null) {
                // Releases Main.mLock only once a proxy is obtained; if asInterface or unlock
                // throws, the field is reset to null.
                Main.mLock.unlock();
            }
        } catch (Exception e) {
            duService = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        duService = null;
    }
}
