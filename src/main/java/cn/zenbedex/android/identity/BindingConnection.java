/*
 * Receives the system's bind callbacks for a ServiceBinder and moves connection handling onto that
 * binder's pool by wrapping the name and binder in a ServiceConnectedTask. Disconnection has no
 * effect.
 */
package cn.zenbedex.android.identity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BindingConnection implements ServiceConnection {

    final ServiceBinder serviceBinder;

    BindingConnection(ServiceBinder inServiceBinder) {
        serviceBinder = inServiceBinder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        serviceBinder.submitTask(new ServiceConnectedTask(this, name, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
