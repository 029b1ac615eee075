/*
 * Carries a connection's name and binder onto the executor, where run passes them to the owning
 * ServiceBinder's onBound. Any throwable from onBound is caught and reported through
 * notifyCallback when a listener is set.
 */
package cn.zenbedex.android.identity;

import android.content.ComponentName;
import android.os.IBinder;

class ServiceConnectedTask implements Runnable {
    final BindingConnection bindingConnection;
    final ComponentName name;
    final IBinder binder;


    ServiceConnectedTask(BindingConnection inBindingConnection, ComponentName inName, IBinder inBinder) {
        bindingConnection = inBindingConnection;
        name = inName;
        binder = inBinder;
    }

    @Override
    public void run() {
        try {
            bindingConnection.serviceBinder.onBound(name, binder);
        } catch (Throwable ignored) {
            if (bindingConnection.serviceBinder.listener != null)
                bindingConnection.serviceBinder.notifyCallback();
        }
    }
}
