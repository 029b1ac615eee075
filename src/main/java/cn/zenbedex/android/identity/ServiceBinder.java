/*
 * Binds to a service described by an Intent that the subclass builds, and reports back through the
 * listener. setExecutor is the entry point: it stores the pool and calls bind. When the system
 * connects, BindingConnection queues a ServiceConnectedTask on that pool, which calls onBound. A
 * false result from bindService or any throwable during binding calls notifyCallback at once
 * instead.
 */
package cn.zenbedex.android.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ServiceBinder extends MessageLog {

    private ScheduledThreadPoolExecutor executor = null;

    private ServiceConnection connection;

    public ServiceBinder(Context inContext, LogSinkCallback callback) {
        super(inContext, callback);
    }

    void submitTask(Runnable task) {
        if (executor == null) {
            // Used only when no pool was set; this fallback pool has one core thread per available
            // processor.
            executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
        }
        executor.submit(task);
    }

    void notifyCallback() {
        if (listener != null)
            listener.accept(this);
    }

    protected abstract Intent createIntent();

    protected ServiceConnection createConnection() {
        return new BindingConnection(this);
    }

    protected void bind() {
        try {
            // 拼接Intent
            Intent intent = createIntent();

            connection = createConnection();

            // The package is read before and after bindService, and HelperJNI is called with the
            // later value only when a non-null package changed.
            String oldPackageName = intent.getPackage();
            boolean bindSuccess = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            String newPackageName = intent.getPackage();
            if ((oldPackageName != null) && !oldPackageName.equals(newPackageName)) {
                HelperJNI.₵¢₲₵₲₵₲₵₵₵₲¢¢(51, new Object[]{newPackageName});
            }

            // A refused bind gets no connection callback, so the listener is told now rather than
            // never.
            if (!bindSuccess) {
                notifyCallback();
            }
        } catch (Throwable t) {
            notifyCallback();
        }
    }

    protected abstract void onBound(ComponentName name, IBinder binder);

    @Override
    public void setExecutor(ScheduledThreadPoolExecutor inExecutor) {
        executor = inExecutor;
        bind();
    }
}
